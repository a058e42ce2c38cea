package com.like.huajiedianbei.bean;

/**
 * Reply to the login request: ret 0 with the user's id, or another ret with msg.
 */
public class LoginBean {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String UserID;

        public String getUserID() {
            return UserID;
        }
    }
}
