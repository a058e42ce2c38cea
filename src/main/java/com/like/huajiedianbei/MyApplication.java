package com.like.huajiedianbei;

import android.app.Application;

/**
 * Holds the ids that every request sends as appId and channelId.
 */
public class MyApplication extends Application {

    private static final int APP_PACKAGE_ID = 1;
    private static final int CHANNEL_ID = 1;

    public static int getAppPackageID() {
        return APP_PACKAGE_ID;
    }

    public static int getChannelID() {
        return CHANNEL_ID;
    }
}
