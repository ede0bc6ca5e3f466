package com.callevex.sdk;

import android.content.Context;
import android.util.Log;

import com.callevex.entry.AdIdModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the settings file assets/callevex.properties: each channel's ad ids, as channel.name, and
 * the switches that Configure gives. The game calls init with its Context before the first
 * ISdk.init.
 */
public class MySDK {

    static Properties settings;

    public static void init(Context context) {
        settings(context);
    }

    static Properties settings(Context context) {
        if (settings == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open("callevex.properties")) {
                properties.load(in);
            } catch (IOException e) {
                Log.e("MySDK", "callevex.properties: " + e);
            }
            settings = properties;
        }
        return settings;
    }

    public static AdIdModel getIdModel(String channel) {
        return new AdIdModel(settings.getProperty(channel + ".appid"), settings.getProperty(channel + ".bid"),
                settings.getProperty(channel + ".spsid"), settings.getProperty(channel + ".spoid"),
                settings.getProperty(channel + ".awardid"), settings.getProperty(channel + ".natid"),
                settings.getProperty(channel + ".natid_pic_1280x720"));
    }
}
