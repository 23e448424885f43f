/*
 * Loads the express banner into the host and clicks its view, which is expected to finish the ad's
 * app download; the toast raised then must carry the banner id followed by the download suffix.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadStatusTest extends HostedTest {

    @Test
    public void tellsTheUserWhenAnAdsAppHasDownloaded() {
        MxBannerExpressAd.getInstance().initAd(host, loader, 0);
        pass(0);
        FrameLayout content = host.findViewById(android.R.id.content);

        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();

        assertEquals(GameUtil.getBannerId() + " 下载完成", ShadowToast.getTextOfLatestToast());
    }
}
