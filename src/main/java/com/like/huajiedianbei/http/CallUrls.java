/*
 * Lists remote service method names. getUrl builds each request URL by appending the constant's
 * name to the PFURL prefix as the service query value.
 */
package com.like.huajiedianbei.http;

/**
 * 接口汇总
 */
public enum CallUrls {

    HomeGetInfo("App.Home.GetInfo"),
    ProdGetInfo("App.Prod.GetInfo"),
    ProdApply("App.Prod.Apply"),
    ProdGetList("App.Prod.GetList"),
    ProdGetClassList("App.Prod.GetClassList"),
    UserLogin("App.User.Login"),
    ArticleGetList("App.Article.GetList");


    /**
     * PFURL is an instance field, so each constant holds its own prefix.
     */
    public String PFURL = "https://mapi.service.example/?service=";
    private String url;

    CallUrls(String url) {
        this.url = url;
    }

    /**
     * Enum constants are shared app-wide, so this changes the URL for every caller.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {

        return new StringBuffer(PFURL).append(url).toString().trim();
    }

}
