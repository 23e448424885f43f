/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader. Every load answers later on the main looper, as a service does: with onError when
 * the manager has no app id, the slot no code id or the device no network, else with one ad built
 * from the slot.
 */
public class TTAdNative {

    static final int ERROR_NO_APP_ID = 1;
    static final int ERROR_NO_CODE_ID = 2;
    static final int ERROR_NETWORK = 3;

    interface LoadListener {
        void onError(int code, String message);
    }

    public interface BannerAdListener extends LoadListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface NativeExpressAdListener extends LoadListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface InteractionAdListener extends LoadListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener extends LoadListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends LoadListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends LoadListener {
        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    private final Context mContext;
    private final TTAdManager mManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context, TTAdManager manager) {
        mContext = context;
        mManager = manager;
    }

    private boolean isOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private void answer(final AdSlot slot, final LoadListener listener, final Runnable onLoad) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // These checks and their codes belong to this stub, while the SDK fetches the ad
                // from its server and reports that server's error codes.
                if (TextUtils.isEmpty(mManager.mAppId)) {
                    listener.onError(ERROR_NO_APP_ID, "no app id");
                } else if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(ERROR_NO_CODE_ID, "no code id");
                } else if (!isOnline()) {
                    listener.onError(ERROR_NETWORK, "no network");
                } else {
                    onLoad.run();
                }
            }
        });
    }

    public void loadBannerAd(final AdSlot slot, final BannerAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoad(new TTBannerAd(mContext, slot, Color.rgb(21, 101, 192)));
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                // The list always holds one ad here, while the SDK can return as many as the slot
                // requests.
                List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                ads.add(new TTNativeExpressAd(mContext, slot, mManager));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadInteractionAd(final AdSlot slot, final InteractionAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onInteractionAdLoad(new TTInteractionAd(mContext, slot));
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(mContext, slot));
                // Cached follows the load at once here, while the SDK reports it only after the
                // video has downloaded.
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(mContext, slot));
                // As with the full-screen video, cached comes at once here and not after a
                // download.
                listener.onRewardVideoCached();
            }
        });
    }

    /**
     * The stand-in answers at once, so the timeout never passes.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        answer(slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(mContext, slot));
            }
        });
    }
}
