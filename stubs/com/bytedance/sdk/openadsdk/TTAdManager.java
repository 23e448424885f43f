/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Keeps the global settings that loaders made by createAdNative read: the app id and the global
 * download listener.
 */
public class TTAdManager {

    String mAppId;
    TTAppDownloadListener mGlobalDownloadListener;

    public TTAdManager setAppId(String appId) {
        mAppId = appId;
        return this;
    }

    /**
     * From here to setDirectDownloadNetworkType the setters ignore their arguments in this stub,
     * while the SDK applies them to video playback, landing pages, notifications and downloads.
     */
    public TTAdManager isUseTextureView(boolean useTextureView) {
        return this;
    }

    public TTAdManager setName(String name) {
        return this;
    }

    public TTAdManager setTitleBarTheme(int theme) {
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        return this;
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        return this;
    }

    public TTAdManager setGlobalAppDownloadListener(TTAppDownloadListener listener) {
        mGlobalDownloadListener = listener;
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... networkTypes) {
        return this;
    }

    /**
     * The stand-in needs no runtime permission, so it asks for none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, this);
    }
}
