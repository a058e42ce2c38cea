package com.like.huajiedianbei.main.home.bean;

import java.util.List;

/**
 * Reply to the product list request. Field names are the JSON keys, capitals included.
 */
public class ProductBean {

    private int ret;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ProdID;
        private String Names;
        private String Img;
        private String SuccessApply;
        private String DayRate;

        public String getProdID() {
            return ProdID;
        }

        public String getNames() {
            return Names;
        }

        public String getImg() {
            return Img;
        }

        public String getSuccessApply() {
            return SuccessApply;
        }

        public String getDayRate() {
            return DayRate;
        }
    }
}
