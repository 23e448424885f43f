/*
 * Shows a template (express) banner rendered by the SDK over the activity and reloads it in a
 * loop. initAd checks the launch count and schedules loadExpressAd, which destroys the previous
 * ads, builds the container once and requests one ad with this object as listener. The loaded ad
 * is kept for later destruction, bound to click, dislike and download listeners, and rendered. A
 * successful render replaces the container content. A load error, a click or a dislike choice
 * clears the container and schedules the next load after the configured banner interval.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class MxBannerExpressAd implements TTAdNative.NativeExpressAdListener
{

    /**
     * Instance field set by initAd and used by loadExpressAd, so initAd must run before any load.
     */
    private TTAdNative mTTAdNative;
    private static MxBannerExpressAd instance;
    private static Activity mActivity;
    private static String TAG = "chilunad---loadBannerExpressAd----";
    /**
     * Read once at class load, so GameUtil.initConfig must run before this class is first used.
     */
    private static String bannerAdId = GameUtil.getBannerId();
    private static FrameLayout mExpressContainer;
    private TTAdDislike mTTAdDislike;
    /**
     * Holds the ads of the current load cycle. Each load destroys the ads in it and replaces it
     * with a new list.
     */
    private List<TTNativeExpressAd> mTTAdList;

    @Override
    public void onError(int i, String s)
    {
        Log.d(TAG, "onError: " + i + ", " + s);
        // The container always exists here, because loadExpressAd creates it before requesting an
        // ad. showNext clears it, and the next load follows after the banner interval.
        showNext();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list)
    {
        Log.d(TAG, "onNativeExpressAdLoad: ");
        // A null or empty result returns without scheduling another load.
        if (list == null || list.size() == 0)
        {
            return;
        }
        // Only the first ad is used, which matches the slot's request for one ad.
        TTNativeExpressAd ad = list.get(0);
        mTTAdList.add(ad);
        ad.setSlideIntervalTime(30 * 1000);
        bindAdListener(ad);
        // Marks when rendering starts, so the render callbacks can log how many milliseconds it
        // took.
        startTime = System.currentTimeMillis();
        ad.render();
    }

    /**
     * Destroys the ads loaded since the last loadExpressAd, which destroys the earlier ones. Does
     * nothing before the first load, when the list is still null.
     */
    public void onDestroy()
    {
        if (mTTAdList != null)
        {
            for (TTNativeExpressAd ad : mTTAdList)
            {
                ad.destroy();
            }
        }
    }

    /**
     * Render start time in milliseconds. It is unrelated to the startTime parameter of initAd,
     * which shadows it there and means a delay.
     */
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    private void bindAdListener(TTNativeExpressAd ad)
    {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int i)
            {
                Log.d(TAG, "onAdClicked: ");
                // A click clears the banner and queues the next one after the interval.
                showNext();
            }

            @Override
            public void onAdShow(View view, int i)
            {
                Log.d(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                // Only logs. The container keeps its previous content, and no next load is
                // scheduled here.
                Log.d(TAG, "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                Log.d(TAG, "render suc:" + (System.currentTimeMillis() - startTime));
                // Replacing rather than adding keeps one rendered view in the container.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // false selects the SDK's default dislike popup, so the DislikeDialog branch is not taken
        // from here.
        bindDislike(ad, false);
        // Download listeners are attached only to ads whose interaction type is download; every
        // other ad returns here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
        {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener()
        {
            @Override
            public void onIdle()
            {
                Log.d(TAG, "onIdle: 点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
            {
                // Sets the flag on the first progress callback; later callbacks leave it true.
                if (!mHasShowDownloadActive)
                {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
            {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
            {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName)
            {

            }

            @Override
            public void onInstalled(String fileName, String appName)
            {

            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle)
    {
        if (customStyle)
        {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // In the custom style, an ad without filter words gets no dislike handling at all.
            if (words == null || words.isEmpty())
            {
                return;
            }
            DislikeDialog dialog = new DislikeDialog(mActivity, words);
            dialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick()
            {
                @Override
                public void onItemClick(FilterWord filterWord)
                {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                    showNext();
                }
            });
            ad.setDislikeDialog(dialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback()
        {
            @Override
            public void onSelected(int position, String value)
            {
                Log.d(TAG, "onSelected: ");
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                showNext();
            }

            @Override
            public void onCancel()
            {
                Log.d(TAG, "onCancel: ");
            }
        });
    }

    /**
     * Clears what is shown and restarts the cycle. Each call schedules one more delayed load, so
     * two calls close together queue two loads.
     */
    private void showNext()
    {
        Log.d(TAG, "showNext: ");
        mExpressContainer.removeAllViews();
        delayShowAd(GameUtil.getBannerInterval());
    }

    /**
     * Skips all express banners while the launch count is below bannerRunNum; for example, runNum
     * 2 with bannerRunNum 3 returns here. startTime is the delay in milliseconds before the first
     * load.
     */
    public void initAd(final Activity activity, final TTAdNative ttAdNative, int startTime)
    {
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
     * Posts on a Handler of the calling thread, which needs a Looper; the time is in milliseconds.
     */
    private void delayShowAd(int time)
    {
        Log.d(TAG, "delayShowAd: " + time);
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                loadExpressAd();
            }
        }, time);
    }

    private void loadExpressAd()
    {
        Log.d(TAG, "loadExpressAd: ");
        // The earlier ads are destroyed and a fresh list is made on every load.
        onDestroy();
        mTTAdList = new ArrayList<TTNativeExpressAd>();

        // Built and added over the activity only once; later loads reuse it.
        if (mExpressContainer == null)
        {
            mExpressContainer = new FrameLayout(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (GameUtil.bannerIsShowTop())
            {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            }
            else
            {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }
            // Wraps the ad, so that the gravity places it on the screen.
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            mActivity.addContentView(mExpressContainer, params);
        }

        // Cleared before the request, so no banner is shown while the new one loads. The ad it
        // showed was destroyed at the start of this method.
        mExpressContainer.removeAllViews();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerAdId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();

        // Results arrive in onNativeExpressAdLoad or in onError of this object.
        mTTAdNative.loadBannerExpressAd(adSlot, this);
    }


    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MxBannerExpressAd getInstance()
    {
        if (instance == null)
        {
            instance = new MxBannerExpressAd();
        }
        return instance;
    }

}
