/*
 * Mirrors the article list reply: data.dataList holds one row per article, with its name, date,
 * image and page address. Gson fills fields by name, so the capitalised field names have to match
 * the keys of the reply.
 */
package com.like.huajiedianbei.main.strategy.bean;

import java.util.List;

/**
 * Reply to the article list request.
 */
public class WebBean {

    private int ret;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String Names;
            private String DateHis;
            private String Img;
            private String Url;

            public String getNames() {
                return Names;
            }

            public String getDateHis() {
                return DateHis;
            }

            public String getImg() {
                return Img;
            }

            public String getUrl() {
                return Url;
            }
        }
    }
}
