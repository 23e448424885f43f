/*
 * Keeps one full-screen video ad loaded and shows it on request, no more often than a configured
 * interval. initAd stores the activity and ad client in static fields and schedules the first load
 * one second later. loadFullVideo requests an ad sized to the screen. The SDK then calls
 * onFullScreenVideoAdLoad, which keeps the ad, and onFullScreenVideoCached, which sets hasLoadAd.
 * showFullScreenVideo posts a message so that showNext runs on handler's thread, and showNext
 * plays the ad only when it is cached and the interval has passed. Closing an ad clears hasLoadAd
 * and loads the next one, and a failed load is retried after 30 seconds.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class MxFullScreenVideoAd implements TTAdNative.FullScreenVideoAdListener {
    /**
     * getInstance creates this lazily and without locking.
     */
    private static MxFullScreenVideoAd instance;
    private static String TAG = "mxttlib---fullScreenVideo----";
    /**
     * Static, so whatever initAd last stored is shared by every instance; loadFullVideo and
     * showNext need it set first.
     */
    private static Activity mActivity;
    private static TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * True only from onFullScreenVideoCached until the next onAdClose; showNext will not show
     * while it is false.
     */
    private boolean hasLoadAd = false;
    /**
     * Wall-clock time in milliseconds of the last show.
     */
    private long lastVideoTime = 0;

    public static MxFullScreenVideoAd getInstance() {
        if (instance == null) {
            instance = new MxFullScreenVideoAd();
        }
        return instance;
    }

    private void loadFullVideo() {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 1: portrait, 2: landscape
        int orientation;
        // A square screen counts as landscape: 1080 x 1080 takes the else branch.
        if (screenWidth < screenHeight) {
            orientation = 1;
        } else {
            orientation = TTAdConstant.HORIZONTAL;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GameUtil.getFullVideoId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, this);
    }

    /**
     * A Handler built with no looper binds to the thread that constructs this object, so showNext
     * runs there whatever thread calls showFullScreenVideo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showNext();
        }
    };

    private void showNext() {
        if (!hasLoadAd || mttFullVideoAd == null) {
            Log.d(TAG, "showFullScreenVideo: 没有初始化完");
            return;
        }
        // The interval is in milliseconds from the previous show. The first call always passes
        // because lastVideoTime starts at 0.
        if (System.currentTimeMillis() - lastVideoTime < GameUtil.getFullVideoInterval()) {
            Log.d(TAG, "showFullScreenVideo: 时间不够");
            return;
        }
        // The time is stamped before the show starts, so the interval counts from the start of
        // this show.
        lastVideoTime = System.currentTimeMillis();
        mttFullVideoAd.showFullScreenVideoAd(mActivity);
    }

    public void initAd(Activity activity, TTAdNative ttAdNative) {
        mActivity = activity;
        mTTAdNative = ttAdNative;
        // The first load waits one second, posted to the looper of the thread calling initAd.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFullVideo();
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
                loadFullVideo();
            }
        }, 30 * 1000);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Log.d(TAG, "onFullScreenVideoAdLoad: ");
        // The ad is kept but not shown; hasLoadAd stays false until onFullScreenVideoCached
        // arrives.
        mttFullVideoAd = ttFullScreenVideoAd;
        mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick: ");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose: ");
                // Each close starts loading the next video, which is shown only once it is cached.
                hasLoadAd = false;
                loadFullVideo();
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete: ");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo: ");
            }
        });
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.d(TAG, "onFullScreenVideoCached: ");
        hasLoadAd = true;
    }

    public void showFullScreenVideo() {
        // The message number is not read; handleMessage calls showNext for any message.
        handler.sendEmptyMessage(1);
    }
}
