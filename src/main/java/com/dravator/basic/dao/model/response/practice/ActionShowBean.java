/*
 * Describes one shown practice activity: title, organizer, texts, times, attached images and
 * praise state. It is the row type of ActionShowResponse, and because it extends BaseResponse it
 * can also stand as a whole reply. All fields are read-only from outside.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ActionShowBean extends BaseResponse {

    private List<FilesBean> contentAttachList;
    private String createtime;
    private String id;
    private String introduceText;
    private String nacpcPubUrl;
    private String organizerName;
    /**
     * A String, not a number, so any arithmetic on it has to parse it first.
     */
    private String praiseCount;
    private String publishTime;
    private String title;
    private int iPraise;

    public List<FilesBean> getContentAttachList() {
        return contentAttachList;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public String getNacpcPubUrl() {
        return nacpcPubUrl;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public int getiPraise() {
        return iPraise;
    }

    /**
     * Reads the same field as getiPraise; both getter names return iPraise.
     */
    public int getIPraise() {
        return iPraise;
    }
}
