package com.dravator.basic.dao.model.others;

public class XYMsgBean {


    public static class DetailBean {
        public static class ExtendBean {

            private String iconUrl;
            private String presentName;
            private String presentNum;
            private String userName;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPresentName() {
                return presentName;
            }

            public String getPresentNum() {
                return presentNum;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
