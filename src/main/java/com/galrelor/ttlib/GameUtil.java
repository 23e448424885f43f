/*
 * Loads ad settings from the asset adconfig.json into one shared JSONObject and exposes each
 * setting through static getters, so initConfig must succeed before any getter is called.
 * startInit then raises a launch counter kept in SharedPreferences and starts Umeng analytics with
 * the configured key. The banner code compares that counter against the run numbers read here to
 * decide whether to show anything on this launch. Every int getter uses optInt, so a missing or
 * non-numeric key reads as 0, and every flag compared with 1 then reads as off.
 */
package com.galrelor.ttlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class GameUtil
{
    /**
     * Launch count for this process; it stays 0 until startInit has called setRunNum.
     */
    private static int runNum = 0;
    private static String TAG = MxTTManager.TAG;
    /**
     * Parsed config shared by all getters. It is null until initConfig parses the asset, and it
     * stays null if reading or parsing fails.
     */
    private static JSONObject jsonObject;
    /**
     * Set from the config's appName key. It keeps unknown when the asset cannot be read or parsed,
     * because the exception skips the assignment.
     */
    public static String channelId ="unknown";

    /**
     * Reads the whole asset, parses it and returns the channel id. Any exception is printed and
     * swallowed, so the caller still gets the last channelId, which is unknown on a first failed
     * call.
     */
    public static String initConfig(Activity activity)
    {
        Log.d(TAG, "loadConfig: ");
        try
        {
            InputStream is = activity.getAssets().open("adconfig.json");
            if (is != null)
            {
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                // Lines are joined with no separator between them. JSON treats the dropped line
                // breaks as whitespace, so parsing is not affected.
                while (reader.ready())
                {
                    builder.append(reader.readLine());
                }
                reader.close();
                String json = builder.toString();
                Log.d(TAG, "initConfig: " + json);
                jsonObject = new JSONObject(json);

                channelId = jsonObject.optString("appName");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (jsonObject != null)
        {
            Log.d(TAG, "initConfig: now hour:---------" + TimeUtil.getNowHour());
            Log.d(TAG, "initConfig: umengId" + jsonObject.optString("umengId"));

        }
        return channelId;
    }

    public static boolean isShowDispatchKeyEvent()
    {
        // True only when the key holds exactly 1; a missing key or any other number gives false.
        return jsonObject.optInt("showDispatchKeyEvent")==1;
    }

    public static String getVideoId()
    {
        // Reads the key vidioId, so the config must use that spelling.
        return jsonObject.optString("vidioId");
    }

    public static int getVidioEndHour()
    {
        return jsonObject.optInt("vidioEndHour");
    }

    public static int getVidioStartHour()
    {
        return jsonObject.optInt("vidioStartHour");
    }

    public static int getVidioLimitNum()
    {
        return jsonObject.optInt("vidioPopNum");
    }

    public static int getVidioRunNum()
    {
        return jsonObject.optInt("vidioRunNum");
    }

    public static String getInteractionId()
    {
        return jsonObject.optString("interactionId");
    }

    public static int getInterInterval()
    {
        return jsonObject.optInt("interactionInterval");
    }

    public static int getInterRunNum()
    {
        return jsonObject.optInt("interactionRunNum");
    }

    public static int getInterStartTime()
    {
        return jsonObject.optInt("interactionStartTime");
    }

    public static int getInterLimitNum()
    {
        return jsonObject.optInt("interactionPopNum");
    }

    public static boolean isShowInter()
    {
        return jsonObject.optInt("showInteraction") == 1;
    }

    public static int getBannerLimitNum()
    {
        return jsonObject.optInt("bannerPopNum");
    }

    /**
     * Returns the counter set by startInit, not a config value.
     */
    public static int getRunNum()
    {
        return runNum;
    }

    /**
     * Returns a fixed string and reads nothing from the config.
     */
    public static String isShowTips()
    {
        return "h";
    }

    public static String getName()
    {
        return jsonObject.optString("appName");
    }

    public static String getUMengId()
    {
        return jsonObject.optString("umengId");
    }

    public static String getBannerId()
    {
        return jsonObject.optString("bannerId");
    }

    public static int getBannerRunNum()
    {
        return jsonObject.optInt("bannerRunNum");
    }

    public static int getBannerWidth()
    {
        return jsonObject.optInt("bannerWidth");
    }

    public static int getBannerHeight()
    {
        return jsonObject.optInt("bannerHeight");
    }

    public static int getBannerStartTime()
    {
        return jsonObject.optInt("bannerStartTime");
    }

    public static int getBannerInterval()
    {
        return jsonObject.optInt("bannerInterval");
    }

    public static boolean bannerIsShowTop()
    {
        return jsonObject.optInt("bannerDirIsTop")==1;
    }

    /**
     * Returns the shared object itself, so changes a caller makes are seen by every getter.
     */
    public static JSONObject getJsonObject()
    {
        return jsonObject;
    }

    /**
     * Must follow initConfig, since getUMengId reads the parsed config. Umeng is started with the
     * channel sy, the phone device type and a null push secret.
     */
    public static void startInit(Activity activity)
    {
        setRunNum(activity);
        UMConfigure.init(
                activity,
                getUMengId(),
                "sy",
                UMConfigure.DEVICE_TYPE_PHONE,
                null);

        // AUTO lets the SDK record activity page views itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * Reads the stored count, adds one and writes it back. For example, a stored 2 makes runNum 3
     * and stores 3. commit writes synchronously, so the new count is saved before analytics
     * starts.
     */
    private static void setRunNum(Activity activity)
    {
        SharedPreferences sp = activity.getSharedPreferences("gameConf", Context.MODE_PRIVATE);
        runNum = sp.getInt("runNum", 0);
        runNum++;
        sp.edit().putInt("runNum", runNum).commit();
    }


    public static String getAppId()
    {
        return jsonObject.optString("appId");
    }

    public static String getSplashId()
    {
        return jsonObject.optString("splashId");
    }

    public static int getSplashRunNum()
    {
        return jsonObject.optInt("splashRunNum");
    }

    public static boolean isShowFullVideo()
    {
       return jsonObject.optInt("showFullvideo") == 1;
    }


    public static String getFullVideoId()
    {
        return jsonObject.optString("fullVideoId");
    }

    public static int getFullVideoRunNum()
    {
        return jsonObject.optInt("fullVideoRunNum");
    }

    public static int getFullVideoStartTime()
    {
        return jsonObject.optInt("fullVideoStartTime");
    }

    public static int getFullVideoInterval()
    {
        return jsonObject.optInt("fullVideoInterval");
    }

    public static int getFullVideoLimitNum()
    {
        return jsonObject.optInt("fullVideoPopNum");
    }

    public static int TYPE_VIDEO =1;
    public static int TYPE_INTER =2;

}
