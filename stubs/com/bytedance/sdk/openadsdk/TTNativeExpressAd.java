/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An express ad that downloads an app: a click reports onAdClicked and the app's download, to the
 * ad's download listener and to the manager's global one. A long click stands for the user's
 * dislike choice.
 */
public class TTNativeExpressAd extends PlaceholderAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private static final long APP_BYTES = 1 << 20;
    private final TTAdManager mManager;
    private ExpressAdInteractionListener mListener;
    private TTAppDownloadListener mDownloadListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private Dialog mDislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot, TTAdManager manager) {
        super(context, slot, Color.rgb(0, 105, 92));
        mManager = manager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * The stand-in has one ad and nothing to rotate.
     */
    public void setSlideIntervalTime(int interval) {
    }

    public void render() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rendering always succeeds here with the slot's accepted size, while the SDK
                // renders the template and may call onRenderFail.
                mListener.onRenderSuccess(mView, mSlot.getExpressViewAcceptedWidth(), mSlot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void destroy() {
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    /**
     * The stand-in's service offers no dislike reasons.
     */
    public List<FilterWord> getFilterWords() {
        return new ArrayList<FilterWord>();
    }

    public void setDislikeDialog(Dialog dialog) {
        mDislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored here, while the SDK uses it to show its dislike dialog.
        mDislikeCallback = callback;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onAdClicked(view, getInteractionType());
        }
        reportDownload(mDownloadListener);
        reportDownload(mManager.mGlobalDownloadListener);
    }

    private void reportDownload(TTAppDownloadListener listener) {
        if (listener == null) {
            return;
        }
        String appName = mSlot.getCodeId();
        // The download is fixed here, active at 0 bytes and then finished with no file written,
        // while the SDK reports real progress as the app downloads.
        listener.onDownloadActive(APP_BYTES, 0, appName + ".apk", appName);
        listener.onDownloadFinished(APP_BYTES, appName + ".apk", appName);
    }

    @Override
    public boolean onLongClick(View view) {
        if (mDislikeDialog != null) {
            mDislikeDialog.show();
        } else if (mDislikeCallback != null) {
            mDislikeCallback.onSelected(0, "不感兴趣");
        }
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (mListener != null) {
            mListener.onAdShow(view, getInteractionType());
        }
    }
}
