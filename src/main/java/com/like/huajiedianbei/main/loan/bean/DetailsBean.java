package com.like.huajiedianbei.main.loan.bean;

/**
 * Reply to the apply request: data is the address of the page to open.
 */
public class DetailsBean {

    private int ret;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
