/*
 * Describes one program item for a list: its ids, cover, title, share and play links, chat
 * settings, a living flag and a selection flag. Most fields have only getters and are set by
 * mapping. Setters exist only for cover image, id, path, selection, share link, summary, title and
 * type. Some fields are public and can also be read or written directly. The type can be set as a
 * number or as text, and text that does not parse falls back to 0.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;

public class VodProgramBean extends BaseResponse {

    private String channelId;
    private int chatRoomType;
    private int chatType;
    private String cover;
    public String coverImg;
    public String id;
    private int isLiving;
    private String pid;
    private String programId;
    private String programName;
    private String roomId;
    private String shareUrl;
    public String title;
    /**
     * Set either directly by setType(int) or parsed from text by setType(String).
     */
    private int type;
    /**
     * A selection flag with its own setter; false until set.
     */
    private boolean select;
    private String path;
    private String summary;
    public String createtime;
    public String playUrl;

    public String getChannelId() {
        return channelId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public String getPid() {
        return pid;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** A type given as text; anything but a number counts as 0. */
    public void setType(String type) {
        try {
            // For example "3" gives 3, while null, " 3", "abc" or a value beyond int range throw
            // NumberFormatException and so give 0.
            this.type = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            // Any failure overwrites the earlier type with 0 instead of keeping it.
            this.type = 0;
        }
    }

    public String getPath() {
        return path;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
