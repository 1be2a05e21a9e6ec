package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class RankModilarData {

    private String displayName;
    private String id;
    private List<RankModilarData.CottagesBean> modilarrankCottageVos;

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public List<RankModilarData.CottagesBean> getModilarrankCottageVos() {
        return modilarrankCottageVos;
    }

    public static class CottagesBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
