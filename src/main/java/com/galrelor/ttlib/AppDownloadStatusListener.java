/*
 * Receives the ad SDK's download callbacks for apps that ads offer and turns each into one debug
 * log line under the library's tag. Only onDownloadFinished does more: it also raises a short
 * toast through the context given at construction, so that context must be able to show toasts for
 * as long as downloads may end.
 */
package com.galrelor.ttlib;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * The ad SDK's global download listener, set by TTAdManagerHolder. Logs each state of an app that
 * an ad downloads, and tells the user when the download has finished.
 */
public class AppDownloadStatusListener implements TTAppDownloadListener {

    /**
     * Copied from MxTTManager.TAG when the class loads, so download lines share the library's one
     * log tag.
     */
    private static String TAG = MxTTManager.TAG;
    private Context mContext;

    public AppDownloadStatusListener(Context context) {
        mContext = context;
    }

    @Override
    public void onIdle() {
        Log.d(TAG, "download onIdle: ");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "download onDownloadActive: " + appName + ", " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "download onDownloadPaused: " + appName + ", " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "download onDownloadFailed: " + appName + ", " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d(TAG, "download onDownloadFinished: " + appName + ", " + fileName);
        // AppDownloadStatusTest compares this exact text, app name then suffix, so a change here
        // must be matched there.
        Toast.makeText(mContext, appName + " 下载完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d(TAG, "download onInstalled: " + appName);
    }
}
