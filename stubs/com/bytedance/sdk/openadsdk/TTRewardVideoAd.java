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
 * Shown in a dialog; the user's closing it reports onVideoComplete, the slot's reward, then
 * onAdClose.
 */
public class TTRewardVideoAd extends PlaceholderAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot, Color.rgb(46, 125, 50));
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        showInDialog(activity);
        mListener.onAdShow();
    }

    @Override
    public void onClick(View view) {
        mListener.onAdVideoBarClick();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mListener.onVideoComplete();
        // The reward is always verified here with the slot's amount and name, while the SDK
        // reports the result of its server's check.
        mListener.onRewardVerify(true, mSlot.getRewardAmount(), mSlot.getRewardName());
        mListener.onAdClose();
    }
}
