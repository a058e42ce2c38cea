package com.like.huajiedianbei.main.home.bean;

import java.util.List;

/**
 * Reply to the product list request. Its rows have the keys of the home page's hot list rows.
 */
public class ProductBean {

    private int ret;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HomeBean.DataBean.ProdHotListBean {
    }
}
