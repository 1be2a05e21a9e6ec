package com.dravator.basic.dao.model.others;

public class ChatRoomMsgBean {

    private String detail;
    private String msg;
    private int msgType;

    public String getDetail() {
        return detail;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }
}
