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
 * Shown in a dialog; the user's closing it reports onAdDismiss.
 */
public class TTInteractionAd extends PlaceholderAd {

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked();

        void onAdShow();
    }

    private AdInteractionListener mListener;

    TTInteractionAd(Context context, AdSlot slot) {
        super(context, slot, Color.rgb(106, 27, 154));
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        showInDialog(activity);
        mListener.onAdShow();
    }

    @Override
    public void onClick(View view) {
        mListener.onAdClicked();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mListener.onAdDismiss();
    }
}
