/*
 * Shows a host's whole share of the work. onCreate starts the library first, since the loader
 * handed to each ad exists only after initInActivity, then arms the express banner and
 * interstitial with their configured start delays, starts the full-screen video loading and opens
 * the splash; onResume and onDestroy forward to the manager.
 */
package com.galrelor.ttlib.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.galrelor.ttlib.GameUtil;
import com.galrelor.ttlib.MxBannerExpressAd;
import com.galrelor.ttlib.MxFullScreenVideoAd;
import com.galrelor.ttlib.MxInteractionAd;
import com.galrelor.ttlib.MxSplashActivity;
import com.galrelor.ttlib.MxTTManager;

/**
 * Example: the part a game writes to host the library, and no more.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MxTTManager.getInstance().initInActivity(this);
        TTAdNative loader = MxTTManager.getInstance().getMTTAdNative();
        MxBannerExpressAd.getInstance().initAd(this, loader, GameUtil.getBannerStartTime());
        MxInteractionAd.getInstance().initAd(this, loader, GameUtil.getInterStartTime());
        MxFullScreenVideoAd.getInstance().initAd(this, loader);
        startActivity(new Intent(this, MxSplashActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the manager report a reward video close that never arrived, as RewardVideoTest
        // checks.
        MxTTManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        MxTTManager.getInstance().onDestory();
        super.onDestroy();
    }
}
