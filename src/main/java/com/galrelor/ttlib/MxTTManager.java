/*
 * Sets up the ad SDK once and passes calls on to the reward video singleton. initInActivity,
 * guarded by hasInitMgr, loads the game config, builds the shared ad client through
 * TTAdManagerHolder and starts the reward video loading. getMTTAdNative hands that client to other
 * classes, such as the splash activity. onResume and showRewardVideo pass straight through to
 * MxRewardVideoAd, and onDestory passes through to the banner ad.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;

public class MxTTManager {

    private static MxTTManager instance;
    public static String TAG = "chilunad----ttmanager---";
    private Activity mActivity;
    private TTAdNative mTTAdNative;
    private boolean hasInitMgr = false;

    public static MxTTManager getInstance() {
        if (instance == null) {
            instance = new MxTTManager();
        }
        return instance;
    }

    public void initInActivity(Activity activity) {
        if (hasInitMgr) {
            return;
        }
        hasInitMgr = true;
        Log.d(TAG, "initInActivity: ");
        mActivity = activity;
        // initConfig and startInit run before GameUtil.getAppId and the ad ids are read.
        GameUtil.initConfig(mActivity);
        GameUtil.startInit(mActivity);
        mTTAdNative = TTAdManagerHolder.getInstance(mActivity, GameUtil.getAppId()).createAdNative(mActivity);
        MxRewardVideoAd.getInstance().initRewardVideo(mActivity, mTTAdNative);
    }

    public boolean hasRewardVideoReady() {
        return MxRewardVideoAd.getInstance().hasRewardVideoReady();
    }

    /**
     * Null until initInActivity has run.
     */
    public TTAdNative getMTTAdNative() {
        return mTTAdNative;
    }

    public void onResume() {
        Log.d(TAG, "onResume: ");
        MxRewardVideoAd.getInstance().onResume();
    }

    public void onDestory() {
        Log.d(TAG, "onDestory: ");
        MxBannerExpressAd.getInstance().onDestroy();
    }

    public void showRewardVideo(MxTTRewardVideoListener listener) {
        MxRewardVideoAd.getInstance().showRewardVideo(listener);
    }
}
