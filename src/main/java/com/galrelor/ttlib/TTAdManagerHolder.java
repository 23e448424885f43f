/*
 * Configures the ad SDK's manager once per process and returns it on every call. getInstance
 * fetches the manager from the factory each time, and the first caller runs doInit under a class
 * lock. The second check of sInit stops a thread that waited on the lock from configuring the
 * manager again.
 */
package com.galrelor.ttlib;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

public class TTAdManagerHolder {

    private static boolean sInit;

    private static void doInit(TTAdManager ttAdManager, Context context, String appId) {
        ttAdManager.setAppId(appId)
                .isUseTextureView(true)
                .setName("test")
                .setTitleBarTheme(1)
                .setAllowShowNotifiFromSDK(true)
                .setAllowLandingPageShowWhenScreenLock(true)
                .setGlobalAppDownloadListener(new AppDownloadStatusListener(context))
                .setDirectDownloadNetworkType(4, 3);
        // Requests the SDK's permissions through the given context, as part of the one-time setup.
        ttAdManager.requestPermissionIfNecessary(context);
    }

    /**
     * Only the first call uses appId; later calls ignore it.
     */
    public static TTAdManager getInstance(Context context, String appId) {
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (TTAdManagerHolder.class) {
                if (!sInit) {
                    doInit(ttAdManager, context, appId);
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }

}
