/*
 * Shows a splash ad over its own window as the app starts, then finishes itself. onCreate reads
 * the splash id and the shared ad client from MxTTManager and requests an ad with a 5-second
 * timeout. Once the ad loads, the SDK's view is added to the decor view. A skip, the end of the
 * countdown, a second onAdShow, an error or a timeout each call removeSplashContainer, which
 * removes the view and finishes the activity. hasShowNext makes sure this happens once. Back and
 * Home key presses are swallowed while the splash is up.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import www.huluxia.com_2;

public class MxSplashActivity extends Activity implements TTAdNative.SplashAdListener {

    /**
     * Copied from MxTTManager in onCreate, so initInActivity must have run first or getMTTAdNative
     * returns null.
     */
    private static TTAdNative mTTAdNative;
    private static String splashAdId;
    private ViewGroup viewGroup;
    private View splashView;
    /**
     * Milliseconds given to loadSplashAd; when they run out, onTimeout ends the activity.
     */
    private static int AD_TIME_OUT = 5000;
    /**
     * Set by the first removeSplashContainer call, so the view removal and finish happen only
     * once.
     */
    private Boolean hasShowNext = false;
    private boolean hasShowAd = false;
    private static String TAG = "mxttlib---loadSplashAd----";

    private void loadSplashAd() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        Log.d(TAG, "loadSplashAd: " + splashAdId + ", " + width + ", " + height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setOrientation(1)
                .build();
        //开屏广告加载发起请求
        mTTAdNative.loadSplashAd(adSlot, this, AD_TIME_OUT);
    }

    private void removeSplashContainer() {
        if (hasShowNext) {
            return;
        }
        hasShowNext = true;
        if (splashView != null) {
            viewGroup.removeView(splashView);
        }
        // Ending this activity returns to whatever started it; nothing new is launched here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //在开屏时后退和Home键无效
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        // All other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com_2.huluxia(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashAdId = GameUtil.getSplashId();
        mTTAdNative = MxTTManager.getInstance().getMTTAdNative();
        // The decor view is the window's root, so the added splash view covers the whole
        // activity_splash layout.
        viewGroup = (ViewGroup) getWindow().getDecorView();
        loadSplashAd();

    }

    @Override
    public void onError(int i, String s) {
        Log.d(TAG, "onError: " + i + ", " + s);
        removeSplashContainer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        Log.d(TAG, "onSplashAdLoad: ");
        splashView = ttSplashAd.getSplashView();
        //把SplashView添加到根布局中
        viewGroup.addView(splashView);

        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.d(TAG, "onAdClicked: " + i);
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.d(TAG, "onAdShow: 开屏广告展示");
                // The first onAdShow only sets hasShowAd; a second one closes the splash.
                if (hasShowAd) {
                    removeSplashContainer();
                }
                hasShowAd = true;
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip: 开屏广告跳过");
                removeSplashContainer();
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver: 开屏广告倒计时结束");
                removeSplashContainer();
            }
        });
        Log.d(TAG, "onSplashAdLoad: end------");
    }

    @Override
    public void onTimeout() {
        Log.d(TAG, "onTimeout: ");
        removeSplashContainer();
    }
}
