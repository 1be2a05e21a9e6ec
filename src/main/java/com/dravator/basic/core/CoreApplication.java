package com.dravator.basic.core;

import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

/**
 * App-wide playback state: what the float player plays (live bean, content id, position), the
 * radio/TV and vod program it came from, and the selected home tab.
 */
public class CoreApplication {

    private static final CoreApplication INSTANCE = new CoreApplication();

    /** Main-thread handler for the delayed playback messages; removeMsg() clears them. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String contentId;
    private long currentPosition;
    private RTFLiveBean rtfLiveBean;
    private RadioTelevisionBean radioTelevisionBean;
    private VodProgramBean vodProgramBean;
    private int mainPageSelectPos;

    private CoreApplication() {
    }

    public static CoreApplication instance() {
        return INSTANCE;
    }

    public static CoreApplication getGsInstance() {
        return INSTANCE;
    }

    /** Removes the pending playback messages. */
    public void removeMsg() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The id (or URL) of the content the float player plays. */
    public String getContentId() {
        return contentId;
    }

    public void setCurrentLiveId(String id) {
        this.contentId = id;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public RTFLiveBean getRtfLiveBean() {
        return rtfLiveBean;
    }

    public void setRtfLiveBean(RTFLiveBean rtfLiveBean) {
        this.rtfLiveBean = rtfLiveBean;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setMainPageSelectPos(int mainPageSelectPos) {
        this.mainPageSelectPos = mainPageSelectPos;
    }
}
