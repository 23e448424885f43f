/*
 * Shows a classic banner ad in a container laid over the activity and reloads it in a loop. initAd
 * checks the launch count, stores the activity and ad loader, and schedules the first load. Each
 * load requests a banner with this object as listener, and onBannerAdLoad swaps the new view into
 * the container. A load error, a click or a dislike choice clears the container and schedules the
 * next load after the configured banner interval. The state lives in static fields that the single
 * instance from getInstance shares.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

public class MxBannerAd implements TTAdNative.BannerAdListener
{

    private static TTAdNative mTTAdNative;
    private static MxBannerAd instance;
    private static Activity mActivity;
    private static String TAG = "mxttlib---loadBannerAd----";
    /**
     * Read once when the class loads, so GameUtil.initConfig must have run before this class is
     * first used. A later config change does not update it.
     */
    private static String bannerAdId = GameUtil.getBannerId();
    private static FrameLayout mBannerContainer;

    /**
     * Created with the instance on the thread that first calls getInstance, which needs a Looper.
     * Any message it receives clears the banner and schedules the next load.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            showNext();
        }
    };


    @Override
    public void onError(int i, String s)
    {
        // A failed load is logged and the next load follows after the banner interval.
        Log.d(TAG, "onError: " + i + ", " + s);
        showNext();
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad)
    {
        Log.d(TAG, "onBannerAdLoad: ");
        // Both early returns leave the container as it was and schedule no further load.
        if (ad == null)
        {
            Log.d(TAG, "ttBannerAd is null ");
            return;
        }
        View bannerView = ad.getBannerView();
        if (bannerView == null)
        {
            Log.d(TAG, "bannerView is null ");
            return;
        }
        // Passes 30 000 milliseconds as the slide interval.
        ad.setSlideIntervalTime(30 * 1000);
        // Clearing first keeps at most one banner view in the container.
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(bannerView);
        ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int i)
            {
                Log.d(TAG, "onAdClicked: "+i);
                deleteBannerAd();
            }

            @Override
            public void onAdShow(View view, int i)
            {
                Log.d(TAG, "onAdShow: "+i);
            }
        });
        ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback()
        {
            @Override
            public void onCancel()
            {
                Log.d(TAG, "onCancel: ");

            }

            @Override
            public void onSelected(int i, String s)
            {

                Log.d(TAG, "onSelected: " + i + ", " + s);
                deleteBannerAd();
            }
        });

    }

    /**
     * Goes through the Handler instead of calling showNext directly, so the reload runs on the
     * Handler's thread after the current callback returns.
     */
    private void deleteBannerAd()
    {
        handler.sendEmptyMessage(1);
    }

    public void initAd(final Activity activity, final TTAdNative ttAdNative, int startTime)
    {
        // Skips the whole loop on early launches. With bannerRunNum 3, launches 1 and 2 return
        // here and launch 3 shows banners.
        if (GameUtil.getRunNum() < GameUtil.getBannerRunNum())
        {
            Log.d(TAG, "loadBannerAd: 要第N次才弹出" + GameUtil.getBannerRunNum() + "----" + GameUtil.getRunNum());
            return;
        }
        mActivity = activity;
        mTTAdNative = ttAdNative;
        delayShowAd(startTime);
    }

    /**
     * Posts on a Handler of the calling thread. The time is in milliseconds, so the start time and
     * interval from the config are read as milliseconds.
     */
    private void delayShowAd(int time)
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                loadBannerAd();
            }
        }, time);
    }

    private void loadBannerAd()
    {

        // The container is built and added once. Later loads reuse it with its first size and
        // gravity.
        if (mBannerContainer == null)
        {
            mBannerContainer = new FrameLayout(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (GameUtil.bannerIsShowTop())
            {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            }
            else
            {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }
            // The config width and height go straight into LayoutParams, which takes pixels.
            params.width = GameUtil.getBannerWidth();
            params.height = GameUtil.getBannerHeight();
            mActivity.addContentView(mBannerContainer, params);
        }
        Log.d(TAG, "loadBannerAd: " + bannerAdId + ", " + GameUtil.getBannerWidth() + ", " + GameUtil.getBannerHeight());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(GameUtil.getBannerWidth(), GameUtil.getBannerHeight())
                .setOrientation(TTAdConstant.HORIZONTAL)
                .build();
        mTTAdNative.loadBannerAd(adSlot, this);
    }

    private void showNext()
    {
        mBannerContainer.removeAllViews();
        delayShowAd(GameUtil.getBannerInterval());
    }


    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MxBannerAd getInstance()
    {
        if (instance == null)
        {
            instance = new MxBannerAd();
        }
        return instance;
    }

}
