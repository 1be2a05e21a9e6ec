/*
 * Holds one list of groups, each with an id, a name and a nested list of MediaInfoGroupsBean
 * entries. No setters exist, so all values come from mapping and stay null when absent.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class AuthGroupListBean {

    private List<GroupBean> list;

    public List<GroupBean> getList() {
        return list;
    }

    /** A top-level group with the sub-groups a media account can pick. */
    public static class GroupBean {
        private String id;
        private String name;
        private List<MediaInfoGroupsBean> groups;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<MediaInfoGroupsBean> getGroups() {
            return groups;
        }
    }
}
