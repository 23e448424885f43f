/*
 * Base for tests that need the library running: each starts from a fresh resumed Activity passed
 * to initInActivity and keeps the loader the manager then holds, for the ads' initAd calls.
 * Subclasses steer time with pass and connectivity with setOnline.
 */
package com.galrelor.ttlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Starts the library in a plain host activity, as a game does, before each test.
 */
abstract class HostedTest {

    Activity host;
    TTAdNative loader;
    private NetworkInfo network;

    @Before
    public void startUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        MxTTManager.getInstance().initInActivity(host);
        loader = MxTTManager.getInstance().getMTTAdNative();
    }

    /** Takes the device's network away, or gives it back. */
    void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first call saves the real network info, so it can be given back after any
        // number of offline calls.
        if (network == null) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    /** Lets ms of the main looper's time pass, running what falls due. */
    static void pass(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
