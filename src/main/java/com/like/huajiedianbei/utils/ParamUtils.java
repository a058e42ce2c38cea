package com.like.huajiedianbei.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.like.huajiedianbei.MyApplication;
import com.like.huajiedianbei.http.OkHttpUtils;

/**
 * The common request values: the logged-in user from the "login" preferences, the app version and
 * the sign.
 */
public class ParamUtils {

    public static String getUserId(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("userId", "");
    }

    public static String getPhone(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("phone", "");
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * MD5 over the app, channel, device and version that the same request sends.
     */
    public static String getSign(Context context) {
        return OkHttpUtils.md5_encrypt("" + MyApplication.getAppPackageID() + MyApplication.getChannelID()
                + DeviceUtils.getUniqueId(context) + getVersionCode(context));
    }
}
