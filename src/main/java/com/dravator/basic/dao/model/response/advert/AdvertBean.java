/*
 * One advert with its media, links, validity windows and placement. Gson can fill the private
 * fields without setters. Only the placement values (channelStation, sort, priority) and the
 * display settings (displayDuration, whetherSetSkip) have setters, so code can change just those
 * after parsing. Nested lists carry per-channel placements, picture files and time windows.
 */
package com.dravator.basic.dao.model.response.advert;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertBean {

    private String advertUrl;
    /**
     * Each AdvertChannelBean repeats channelStation, priority and sort for one channel id, so the
     * same advert can carry different placement values per channel.
     */
    private List<AdvertChannelBean> channelList;
    private int channelStation;
    private String coverPath;
    private String id;
    private String label;
    private String launchId;
    private List<AdvertFileBean> picList;
    private int sort;
    private String title;
    private List<AdvertTimeBean> validTimeList;
    private String videoUrl;
    private boolean priority;
    /**
     * Gson accepts the flag under either "isVideo" or "video" when reading, and writes it as
     * "isVideo".
     */
    @SerializedName(value = "isVideo", alternate = {"video"})
    private boolean video;
    /**
     * An int with no unit given here; it stays 0 when neither the JSON nor setDisplayDuration
     * provides it.
     */
    private int displayDuration;
    /**
     * Kept as text, unlike the boolean flags, so its allowed values are whatever the sender uses.
     */
    private String whetherSetSkip;

    public String getAdvertUrl() {
        return advertUrl;
    }

    public List<AdvertChannelBean> getChannelList() {
        return channelList;
    }

    public int getChannelStation() {
        return channelStation;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLaunchId() {
        return launchId;
    }

    public List<AdvertFileBean> getPicList() {
        return picList;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public List<AdvertTimeBean> getValidTimeList() {
        return validTimeList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean isVideo() {
        return video;
    }

    /**
     * These setters let placement and display values be overwritten after parsing, for example
     * with a per-channel entry's channelStation and sort.
     */
    public void setChannelStation(int channelStation) {
        this.channelStation = channelStation;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWhetherSetSkip(String whetherSetSkip) {
        this.whetherSetSkip = whetherSetSkip;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public String getWhetherSetSkip() {
        return whetherSetSkip;
    }
}
