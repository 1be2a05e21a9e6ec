/*
 * Exposes the comment records as public fields with read-only getters; each Comment holds the
 * author name, text, creation time as a string and a satisfaction code.
 */
package com.dravator.basic.dao.model.response.priralor;

import java.util.List;

/**
 * The comments (and evaluations) of one 问政 event.
 */
public class PriraLorCommentInfoData {

    public List<Comment> records;

    public List<Comment> getRecords() {
        return records;
    }

    /**
     * Static, so a deserializer can build Comment objects without an enclosing
     * PriraLorCommentInfoData instance.
     */
    public static class Comment {
        public String id;
        public String userName;
        public String content;
        public String createTime;
        /** 0 a plain comment, 1 satisfied, 2 not satisfied */
        public int satisfiedStatus;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSatisfiedStatus() {
            return satisfiedStatus;
        }
    }
}
