/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Reports onAdShow when its view is shown and onAdTimeOver when the countdown ends; a click
 * reports onAdClicked, a long click stands for the skip button.
 */
public class TTSplashAd extends PlaceholderAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    static final int COUNTDOWN_MS = 3000;
    private AdInteractionListener mListener;

    TTSplashAd(Context context, AdSlot slot) {
        super(context, slot, Color.rgb(230, 81, 0));
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The type is always 0 here, while the SDK passes the ad's interaction type.
        mListener.onAdClicked(view, 0);
    }

    @Override
    public boolean onLongClick(View view) {
        mListener.onAdSkip();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        mListener.onAdShow(view, 0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mView.isAttachedToWindow()) {
                    mListener.onAdTimeOver();
                }
            }
        }, COUNTDOWN_MS);
    }
}
