/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * Shown in a dialog; the user's closing it reports onVideoComplete, then onAdClose.
 */
public class TTFullScreenVideoAd extends PlaceholderAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener mListener;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot, Color.rgb(183, 28, 28));
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showInDialog(activity);
        mListener.onAdShow();
    }

    @Override
    public void onClick(View view) {
        mListener.onAdVideoBarClick();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing always counts as a completed video here, so onSkippedVideo never comes, while
        // the SDK reports whichever the user did.
        mListener.onVideoComplete();
        mListener.onAdClose();
    }
}
