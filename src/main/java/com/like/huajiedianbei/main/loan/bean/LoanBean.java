/*
 * The detail response model that LoanActivity receives. It holds a ret code, a msg and a DataBean
 * with one product's fields, following the sample response given in the comments. The DataBean
 * field names match those sample keys exactly, including capital letters and the separate
 * lending_time_type key.
 */
package com.like.huajiedianbei.main.loan.bean;

public class LoanBean {

    /**
     * ret : 0
     * data : {"ProdID":71,"Names":"新零壹","SuccessApply":"4543","MinMoney":"5000","MaxMoney":"50000","LendingTime":"1","LendingTimeType":0,"Rate":"1","RateType":0,"lending_time_type":0,"ApplyInfo":"1222","Application":"1231"}
     * msg :
     */

    private int ret;
    /**
     * LoanActivity.setData reads every displayed value through this object; if it is null, setData
     * throws and the network toast is shown.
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
     * Numeric values such as money, rate and lending time are kept as Strings, and the shown code
     * only displays them, never computes with them.
     */
    public static class DataBean {
        /**
         * ProdID : 71
         * Names : 新零壹
         * SuccessApply : 4543
         * MinMoney : 5000
         * MaxMoney : 50000
         * LendingTime : 1
         * LendingTimeType : 0
         * Rate : 1
         * RateType : 0
         * lending_time_type : 0
         * ApplyInfo : 1222
         * Application : 1231
         */

        private int ProdID;
        /**
         * Shown as the detail title.
         */
        private String Names;
        /**
         * Image address loaded with Glide; this key does not appear in the sample response.
         */
        private String Img;
        /**
         * Shown as the applicant count, for example "4543".
         */
        private String SuccessApply;
        private String MinMoney;
        /**
         * MaxMoney is passed straight to setText, so its String type matters; MinMoney is not
         * displayed.
         */
        private String MaxMoney;
        /**
         * LendingTime is displayed with "小时" appended.
         */
        private String LendingTime;
        private int LendingTimeType;
        private String Rate;
        private int RateType;
        /**
         * This key is separate from LendingTimeType; both are 0 in the sample, and neither is read
         * by the detail screen.
         */
        private int lending_time_type;
        /**
         * Shown in the details_sxzl view.
         */
        private String ApplyInfo;
        /**
         * Shown in the details_sqtj view.
         */
        private String Application;

        public int getProdID() {
            return ProdID;
        }

        public void setProdID(int ProdID) {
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

        public String getMinMoney() {
            return MinMoney;
        }

        public void setMinMoney(String MinMoney) {
            this.MinMoney = MinMoney;
        }

        public String getMaxMoney() {
            return MaxMoney;
        }

        public void setMaxMoney(String MaxMoney) {
            this.MaxMoney = MaxMoney;
        }

        public String getLendingTime() {
            return LendingTime;
        }

        public void setLendingTime(String LendingTime) {
            this.LendingTime = LendingTime;
        }

        public int getLendingTimeType() {
            return LendingTimeType;
        }

        public void setLendingTimeType(int LendingTimeType) {
            this.LendingTimeType = LendingTimeType;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public int getRateType() {
            return RateType;
        }

        public void setRateType(int RateType) {
            this.RateType = RateType;
        }

        public int getLending_time_type() {
            return lending_time_type;
        }

        public void setLending_time_type(int lending_time_type) {
            this.lending_time_type = lending_time_type;
        }

        public String getApplyInfo() {
            return ApplyInfo;
        }

        public void setApplyInfo(String ApplyInfo) {
            this.ApplyInfo = ApplyInfo;
        }

        public String getApplication() {
            return Application;
        }

        public void setApplication(String Application) {
            this.Application = Application;
        }
    }
}
