package com.galrelor.ttlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    @Before
    public void startUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        MxTTManager.getInstance().initInActivity(host);
        loader = MxTTManager.getInstance().getMTTAdNative();
    }

    /** Lets ms of the main looper's time pass, running what falls due. */
    static void pass(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
