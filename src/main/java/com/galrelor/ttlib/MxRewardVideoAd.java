/*
 * Keeps one reward video loaded and plays it for a caller, telling a MxTTRewardVideoListener when
 * it ends. initRewardVideo runs once: it stores the activity and ad client and loads a first video
 * after one second, and a failed load is retried 30 seconds later. showRewardVideo plays the held
 * ad and drops the reference, so hasRewardVideoReady is false until the next load arrives. After a
 * show, the ad's close event or onResume, whichever comes first, calls reloadVideo, which notifies
 * the listener and loads the next video. hasShowVideo keeps this to once per show.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class MxRewardVideoAd implements TTAdNative.RewardVideoAdListener {

    private Activity mActivity;
    private TTAdNative mTTAdNative;
    public static String TAG = "chilunad---rewardvideo----";
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set by showRewardVideo and cleared by reloadVideo, so onAdClose and onResume do not both
     * reload for the same show.
     */
    private boolean hasShowVideo = false;
    private MxTTRewardVideoListener mlistener;
    private static MxRewardVideoAd instance;
    /**
     * Makes initRewardVideo a one-time call; later calls keep the first activity and ad client.
     */
    private boolean hasInit = false;

    private void toPlayStatus() {
        Log.d(TAG, "onAdShow: ");
    }

    public static MxRewardVideoAd getInstance() {
        if (instance == null) {
            instance = new MxRewardVideoAd();
        }
        return instance;
    }

    private void loadRewardVideo() {
        Log.d(TAG, "initRewardVideo: ");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GameUtil.getVideoId())
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.HORIZONTAL) //期望视频的播放方向：横屏
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, MxRewardVideoAd.this);
    }

    /**
     * mlistener must have been set by showRewardVideo. Clearing hasShowVideo lets the close or
     * onResume, whichever comes first, reload once per show.
     */
    private void reloadVideo() {
        mlistener.onClosed();
        hasShowVideo = false;
        loadRewardVideo();
    }

    /**
     * True from onRewardVideoAdLoad until showRewardVideo; onRewardVideoCached does not affect it.
     */
    public boolean hasRewardVideoReady() {
        if (mttRewardVideoAd != null) {
            return true;
        }
        return false;
    }

    public void initRewardVideo(Activity activity, TTAdNative ttAdNative) {
        if (hasInit) {
            return;
        }
        hasInit = true;
        mActivity = activity;
        mTTAdNative = ttAdNative;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRewardVideo();
            }
        }, 1000);
    }

    @Override
    public void onError(int i, String s) {
        Log.d(TAG, "onError: " + i + ", " + s);
        // A failed load is tried again 30 s later, so one error does not end the videos.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRewardVideo();
            }
        }, 30 * 1000);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Log.d(TAG, "onRewardVideoAdLoad: ");
        // Replaces any earlier ad that was never shown.
        mttRewardVideoAd = ttRewardVideoAd;
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick: ");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose: ");
                // Skips the reload when no show is pending, for example when onResume has already
                // handled this one.
                if (hasShowVideo) {
                    reloadVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete: ");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError: ");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // The reward result is only logged; the caller's listener hears of nothing but the
                // close.
                Log.d(TAG, "onRewardVerify: " + rewardVerify + ", " + rewardAmount + ", " + rewardName);
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo: ");
            }

        });
    }

    @Override
    public void onRewardVideoCached() {
        Log.d(TAG, "onRewardVideoCached: ");
    }

    public void showRewardVideo(MxTTRewardVideoListener listener) {
        if (mttRewardVideoAd == null) {
            Log.d(TAG, "showRewardVideo: no ad");
            return;
        }
        // The listener is stored only after an ad is found, so a call with no ad leaves any
        // earlier listener in place.
        mlistener = listener;
        hasShowVideo = true;
        mttRewardVideoAd.showRewardVideoAd(mActivity);
        // Cleared right after the show, so the same ad is not played twice and hasRewardVideoReady
        // reports false.
        mttRewardVideoAd = null;
        toPlayStatus();
    }

    /**
     * Reached through MxTTManager.onResume: returning to the activity after a show counts as the
     * end of the video.
     */
    public void onResume() {
        Log.d(TAG, "onResume: " + hasShowVideo);
        if (hasShowVideo) {
            reloadVideo();
        }
    }
}
