/*
 * Holds the home-page reply that HomeFragment's handler receives as its message object: a status
 * code and message at the top level, and one DataBean carrying the page content. DataBean groups
 * the slide, product, hot-list and product-class lists with a navigation-switch block and a paging
 * block, each as its own nested static class with plain getters and setters. No accessor validates
 * or copies anything. Lists are stored and returned as the same reference, so a caller that
 * changes a returned list also changes the bean.
 */
package com.like.huajiedianbei.main.home.bean;

import java.util.List;

public class HomeBean {

    /**
     * Status code of the reply; stays 0 if never set, like every int field in these classes.
     */
    private int ret;
    /**
     * HomeFragment appends this object to its homeList on each reply and then reads its slide,
     * prod and prodHotList lists.
     */
    private DataBean data;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Page content of one reply; fields are declared among their accessors rather than grouped at
     * the top.
     */
    public static class DataBean {

        private ReturnDataBean returnData;

        public ReturnDataBean getReturnData() {
            return returnData;
        }

        public void setReturnData(ReturnDataBean returnData) {
            this.returnData = returnData;
        }

        private NavBarSwitchBean navBarSwitch;

        public NavBarSwitchBean getNavBarSwitch() {
            return navBarSwitch;
        }

        public void setNavBarSwitch(NavBarSwitchBean navBarSwitch) {
            this.navBarSwitch = navBarSwitch;
        }

        /**
         * Six int values, one per section name; each is 0 when not set.
         */
        public static class NavBarSwitchBean {

            private int Home;
            private int LoanClass;
            private int Tools;
            private int Consult;
            private int Strategy;
            private int User;

            public int getHome() {
                return Home;
            }

            public void setHome(int Home) {
                this.Home = Home;
            }

            public int getLoanClass() {
                return LoanClass;
            }

            public void setLoanClass(int LoanClass) {
                this.LoanClass = LoanClass;
            }

            public int getTools() {
                return Tools;
            }

            public void setTools(int Tools) {
                this.Tools = Tools;
            }

            public int getConsult() {
                return Consult;
            }

            public void setConsult(int Consult) {
                this.Consult = Consult;
            }

            public int getStrategy() {
                return Strategy;
            }

            public void setStrategy(int Strategy) {
                this.Strategy = Strategy;
            }

            public int getUser() {
                return User;
            }

            public void setUser(int User) {
                this.User = User;
            }
        }

        /**
         * Paging block of the reply; its setters assign without `this.` because the parameter
         * names start in lower case and so do not shadow the capitalised fields.
         */
        public static class ReturnDataBean {

            private int Page;
            private int CountPage;

            public int getPage() {
                return Page;
            }

            public void setPage(int page) {
                Page = page;
            }

            public int getCountPage() {
                return CountPage;
            }

            public void setCountPage(int countPage) {
                CountPage = countPage;
            }
        }

        /**
         * The banner shows one image per entry, in list order, and a banner click indexes back
         * into this same list by position, so both sides must keep the same order.
         */
        private List<SlideBean> slide;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        /**
         * Product classes, each with its own LinkType and ProdOrUrl pair.
         */
        private List<ProdClassBean> prodClass;

        /**
         * One banner entry; HomeFragment reads LinkType to decide what ProdOrUrl holds: 0 means it
         * is a product id sent to LoanActivity, and any other value, for example 1, means it is a
         * URL opened in WebViewActivity.
         */
        public static class SlideBean {

            private int adID;
            private String Img;
            private String Title;
            private int LinkType;
            private String ProdOrUrl;

            public int getAdID() {
                return adID;
            }

            public void setAdID(int adID) {
                this.adID = adID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }

            public int getLinkType() {
                return LinkType;
            }

            public void setLinkType(int LinkType) {
                this.LinkType = LinkType;
            }

            public String getProdOrUrl() {
                return ProdOrUrl;
            }

            public void setProdOrUrl(String ProdOrUrl) {
                this.ProdOrUrl = ProdOrUrl;
            }
        }

        public List<ProdClassBean> getProdClass() {
            return prodClass;
        }

        public void setProdClass(List<ProdClassBean> prodClass) {
            this.prodClass = prodClass;
        }

        /**
         * HomeFragment reads only the first element here: its Money fills the header amount, and
         * its ProdID is opened when the hot-section header is tapped.
         */
        private List<ProdBean> prod;

        public List<ProdBean> getProd() {
            return prod;
        }

        public void setProd(List<ProdBean> prod) {
            this.prod = prod;
        }

        /**
         * HomeFragment appends this whole list to its row list on every reply, and the list's
         * length feeds the load-more check; a page that holds fewer rows than the requested limit
         * ends paging.
         */
        private List<ProdHotListBean> prodHotList;

        public List<ProdHotListBean> getProdHotList() {
            return prodHotList;
        }

        public void setProdHotList(List<ProdHotListBean> prodHotList) {
            this.prodHotList = prodHotList;
        }

        /**
         * Every field is a String, Money included, so the amount is shown exactly as delivered
         * with no number formatting.
         */
        public static class ProdBean {

            private String ProdID;
            private String Title;
            private String Img;
            private String Money;

            public String getProdID() {
                return ProdID;
            }

            public void setProdID(String ProdID) {
                this.ProdID = ProdID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }
        }

        /**
         * Product class entry; LinkType and ProdOrUrl follow the same pairing as in SlideBean,
         * with Names as the label text.
         */
        public static class ProdClassBean {

            private int ClassID;
            private String Names;
            private String Img;
            private int LinkType;
            private String ProdOrUrl;

            public int getClassID() {
                return ClassID;
            }

            public void setClassID(int ClassID) {
                this.ClassID = ClassID;
            }

            public String getNames() {
                return Names;
            }

            public void setNames(String Names) {
                this.Names = Names;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }

            public int getLinkType() {
                return LinkType;
            }

            public void setLinkType(int LinkType) {
                this.LinkType = LinkType;
            }

            public String getProdOrUrl() {
                return ProdOrUrl;
            }

            public void setProdOrUrl(String ProdOrUrl) {
                this.ProdOrUrl = ProdOrUrl;
            }
        }

        /**
         * One row of the home list; its ProdID becomes the "id" extra of LoanActivity when the row
         * is tapped, and SuccessApply and DayRate are carried as display strings.
         */
        public static class ProdHotListBean {

            private String ProdID;
            private String Names;
            private String Img;
            private String SuccessApply;
            private String DayRate;

            public String getProdID() {
                return ProdID;
            }

            public void setProdID(String ProdID) {
                this.ProdID = ProdID;
            }

            public String getNames() {
                return Names;
            }

            public void setNames(String Names) {
                this.Names = Names;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }

            public String getSuccessApply() {
                return SuccessApply;
            }

            public void setSuccessApply(String SuccessApply) {
                this.SuccessApply = SuccessApply;
            }

            public String getDayRate() {
                return DayRate;
            }

            public void setDayRate(String DayRate) {
                this.DayRate = DayRate;
            }
        }
    }
}
