/*
 * Carries one entry from a search. Its data object holds the entry's title, name, abstract text,
 * cover image and creation time, plus a list of other entries and a list of paragraphs. Each
 * linked entry keeps only an id, a title and a creation time, and each paragraph keeps only a
 * title. Every value is read through getters, and the lists stay null when the reply lacks them.
 */
package com.dravator.basic.dao.model.response.search;

import java.util.List;

import com.dravator.basic.common.base.BaseResponse;

public class SearchEntryResponse extends BaseResponse {

    private SearchEntryResponse.EntryBean data;

    public SearchEntryResponse.EntryBean getData() {
        return data;
    }

    /**
     * The entry itself, together with its two nested lists.
     */
    public static class EntryBean {

        /**
         * Named abstracts because abstract is a reserved word in Java.
         */
        private String abstracts;
        private String coverImg;
        private String createTime;
        private List<SearchEntryResponse.EntryBean.EntryListBean> entryList;
        private String id;
        private String name;
        private List<SearchEntryResponse.EntryBean.ParagraphVosBean> paragraphVos;
        private String title;

        public String getAbstracts() {
            return abstracts;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<SearchEntryResponse.EntryBean.EntryListBean> getEntryList() {
            return entryList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SearchEntryResponse.EntryBean.ParagraphVosBean> getParagraphVos() {
            return paragraphVos;
        }

        public String getTitle() {
            return title;
        }

        /**
         * One paragraph of the entry; only its title is kept.
         */
        public static class ParagraphVosBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * A row in the entry's list of other entries, holding id, title and creation time as text.
         */
        public static class EntryListBean {

            private String createTime;
            private String id;
            private String title;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
