/*
 * Shows interstitial ads in a repeating cycle once the app has been run enough times. initAd
 * returns early unless the run count reaches the configured threshold. Otherwise it stores the
 * activity and ad client and, if interstitials are enabled, loads an ad after showtime
 * milliseconds. Each loaded ad is shown at once. When it is dismissed, or when a load fails,
 * showInteraction posts to handler, and showNext waits the configured interval and loads again,
 * for as long as GameUtil.isShowInter stays true.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

public class MxInteractionAd implements TTAdNative.InteractionAdListener {

    private static MxInteractionAd instance;
    private static String TAG = "mxttlib---loadInteractionAd----";
    private static Activity mActivity;
    private static TTAdNative mTTAdNative;
    /**
     * Read once, when the class is first initialised.
     */
    private static String interactionAdId = GameUtil.getInteractionId();

    public static MxInteractionAd getInstance() {
        if (instance == null) {
            instance = new MxInteractionAd();
        }
        return instance;
    }

    private void showInteraction() {
        handler.sendEmptyMessage(1);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showNext();
        }
    };

    private void showNext() {
        // Checked on every cycle, so turning interstitials off stops the loop after the current
        // ad.
        if (GameUtil.isShowInter()) {
            int showtime = GameUtil.getInterInterval();
            delayShowAd(showtime);
        }
    }

    private void delayShowAd(int showtime) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInteractionAd();
            }
        }, showtime);
    }

    public void initAd(Activity activity, TTAdNative ttAdNative, int showtime) {
        // Returns before the activity is stored, so this call starts no cycle.
        if (GameUtil.getRunNum() < GameUtil.getInterRunNum()) {
            Log.d(TAG, "loadInterAd: 要第N次才弹出" + GameUtil.getInterRunNum() + "----" + GameUtil.getRunNum());
            return;
        }
        mActivity = activity;
        mTTAdNative = ttAdNative;
        if (GameUtil.isShowInter()) {
            delayShowAd(showtime);
        }
    }

    public void loadInteractionAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interactionAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, this);
    }

    @Override
    public void onError(int i, String s) {
        Log.d(TAG, "onError: " + i + ", " + s);
        // A failed load starts the next cycle, as a dismissal does.
        showInteraction();
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
        Log.d(TAG, "onInteractionAdLoad: ");
        ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d(TAG, "插屏广告消失");
                showInteraction();
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "被点击");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "被展示");
            }
        });
        // The ad is shown as soon as it loads, with no ready flag in between.
        ttInteractionAd.showInteractionAd(mActivity);
    }
}
