/*
 * Plays the example game end to end on the main looper, narrating each step with lines prefixed by
 * ===: splash, express banner, interstitial, full-screen video and reward video, then teardown.
 * Nothing is asserted; the output shows the library's log lines in order against the user's acts.
 */
package com.galrelor.ttlib.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galrelor.ttlib.GameUtil;
import com.galrelor.ttlib.MxFullScreenVideoAd;
import com.galrelor.ttlib.MxSplashActivity;
import com.galrelor.ttlib.MxTTManager;
import com.galrelor.ttlib.MxTTRewardVideoListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example game under Robolectric, playing the host and the user, and prints the
 * library's log lines: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static void say(String line) {
        System.out.println("=== " + line);
    }

    private static void pass(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Dismisses whichever dialog opened last, so each call must follow the show it closes; the
     * pass(0) runs the dismissal's callbacks.
     */
    private static void close(String ad) {
        say("the user closes the " + ad);
        ShadowDialog.getLatestDialog().dismiss();
        pass(0);
    }

    @Test
    public void play() {
        // Sends android.util.Log output, the library's log lines among it, to standard output.
        ShadowLog.stream = System.out;
        say("the game starts");
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();

        // Robolectric records startActivity rather than launching, so the splash is built by hand
        // from the recorded intent.
        Intent splashIntent = shadowOf(game.get()).getNextStartedActivity();
        say("the game started " + splashIntent.getComponent().getClassName());
        MxSplashActivity splash = Robolectric.buildActivity(MxSplashActivity.class, splashIntent).setup().get();
        pass(3000);
        say("splash finishing: " + splash.isFinishing());

        pass(GameUtil.getBannerStartTime());
        say("the express banner has shown; the interstitial comes after " + GameUtil.getInterStartTime() + " ms");
        // Both delays count from onCreate, so after 3000 ms plus both delays the interstitial's
        // start time has passed.
        pass(GameUtil.getInterStartTime());
        close("interstitial");

        say("the game asks for the full-screen video");
        MxFullScreenVideoAd.getInstance().showFullScreenVideo();
        pass(0);
        close("full-screen video");

        say("reward video ready: " + MxTTManager.getInstance().hasRewardVideoReady());
        MxTTManager.getInstance().showRewardVideo(new MxTTRewardVideoListener() {
            @Override
            public void onClosed() {
                say("the game's listener: the reward video closed");
            }
        });
        close("reward video");
        say("next reward video ready: " + MxTTManager.getInstance().hasRewardVideoReady());

        say("the game ends");
        // destroy runs GameActivity.onDestroy, which calls the manager's onDestory.
        game.pause().stop().destroy();
    }
}
