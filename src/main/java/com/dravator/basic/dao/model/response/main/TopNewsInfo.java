/*
 * Top-news settings: syIsOpen and syPosition as Strings, plus a list of SyChannelBean channels.
 * Each channel links its id, code and name to a list of NewsItemBean items and to a currentShowIdx
 * kept on the device; setters let code fill the items and move the index on the same object.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopNewsInfo {

    private List<TopNewsInfo.SyChannelBean> syChannel;
    private String syIsOpen;
    private String syPosition;

    public List<TopNewsInfo.SyChannelBean> getSyChannel() {
        return syChannel;
    }

    public String getSyIsOpen() {
        return syIsOpen;
    }

    public String getSyPosition() {
        return syPosition;
    }

    public static class SyChannelBean {

        private String channelId;
        /** Index of the news shown now (kept on the device, not sent by the server). */
        private int currentShowIdx;
        private List<NewsItemBean> newsItemBeans;
        private String channelCode;
        private String channelName;

        public String getChannelId() {
            return channelId;
        }

        /**
         * Returns 0, the int default, until setCurrentShowIdx is called.
         */
        public int getCurrentShowIdx() {
            return currentShowIdx;
        }

        public List<NewsItemBean> getNewsItemBeans() {
            return newsItemBeans;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCurrentShowIdx(int currentShowIdx) {
            this.currentShowIdx = currentShowIdx;
        }

        /**
         * Takes a raw List, so the compiler cannot check its elements; pass only NewsItemBean
         * items, because getNewsItemBeans returns them typed and a wrong element fails with
         * ClassCastException only when it is read as a NewsItemBean.
         */
        public void setNewsItemBeans(List newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
