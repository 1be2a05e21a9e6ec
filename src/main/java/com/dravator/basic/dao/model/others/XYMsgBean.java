/*
 * Nests the message detail and its extend data; the outer class holds no state, so only DetailBean
 * and ExtendBean carry values.
 */
package com.dravator.basic.dao.model.others;

public class XYMsgBean {


    public static class DetailBean {
        /** The sender and, for gift messages, the gift. */
        private ExtendBean extend;

        public ExtendBean getExtend() {
            return extend;
        }

        /**
         * Getters only; presentNum reads 0 and the strings null for any field left unfilled, for
         * instance on a message with no gift.
         */
        public static class ExtendBean {

            private String iconUrl;
            private String presentName;
            private int presentNum;
            private String userName;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPresentName() {
                return presentName;
            }

            public int getPresentNum() {
                return presentNum;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
