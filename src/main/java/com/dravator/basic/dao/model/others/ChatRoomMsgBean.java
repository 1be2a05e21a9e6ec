/*
 * Holds one chat room message's text, int type and XYMsgBean.DetailBean detail, exposed through
 * getters only.
 */
package com.dravator.basic.dao.model.others;

public class ChatRoomMsgBean {

    private XYMsgBean.DetailBean detail;
    private String msg;
    private int msgType;

    public XYMsgBean.DetailBean getDetail() {
        return detail;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }
}
