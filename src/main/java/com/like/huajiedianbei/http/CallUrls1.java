package com.like.huajiedianbei.http;

/**
 * Services of the second API, which CommonActivity signs with the service name.
 */
public enum CallUrls1 {

    PROBLEM("Product.problem");

    public String PFURL = "https://api.service.example/?service=";
    private String url;

    CallUrls1(String url) {
        this.url = url;
    }

    public String getUrl() {
        return PFURL + url;
    }
}
