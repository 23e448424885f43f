/*
 * Checks initConfig on a game whose assets lack the config file: it returns the channel "unknown"
 * and leaves GameUtil's config object null.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissingConfigTest {

    /** A game whose assets hold no adconfig.json. */
    public static class BareGame extends Activity {
        @Override
        public AssetManager getAssets() {
            // Hands out the framework's assets in place of the app's, so the app's own asset files
            // are not found.
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void missingConfigGivesUnknownChannel() {
        assertEquals("unknown", GameUtil.initConfig(Robolectric.buildActivity(BareGame.class).setup().get()));
        assertNull(GameUtil.getJsonObject());
    }
}
