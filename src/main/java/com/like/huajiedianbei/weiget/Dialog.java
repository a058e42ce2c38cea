package com.like.huajiedianbei.weiget;

/**
 * Addresses of the user agreement and the privacy statement.
 */
public class Dialog {

    public static final String url_yhxy = "https://mapi.service.example/agreement.html";
    public static final String url_yssm = "https://mapi.service.example/privacy.html";
}
