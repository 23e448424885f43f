/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Its view has the slot's accepted image size. A click reports onAdClicked, a long click stands
 * for the user's dislike choice.
 */
public class TTBannerAd extends PlaceholderAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    private AdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTBannerAd(Context context, AdSlot slot, int color) {
        super(context, slot, color);
        mView.setLayoutParams(new ViewGroup.LayoutParams(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight()));
    }

    public View getBannerView() {
        return mView;
    }

    /**
     * The stand-in has one banner and nothing to rotate.
     */
    public void setSlideIntervalTime(int interval) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // The type is always 0 here, while the SDK passes the ad's interaction type.
            mListener.onAdClicked(view, 0);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mDislikeCallback != null) {
            // The reason is fixed here, while the SDK shows its own dislike menu and passes the
            // reason the user picks.
            mDislikeCallback.onSelected(0, "不感兴趣");
        }
        return true;
    }

    /**
     * Reported on the next turn of the looper, as the view is added before its listener is set.
     */
    @Override
    public void onViewAttachedToWindow(final View view) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdShow(view, 0);
                }
            }
        });
    }
}
