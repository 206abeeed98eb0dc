/*
 * Plain holders with no logic: each nested static class carries the fields of one action's
 * parameters, filled through its setters and read through its getters. Nothing checks the values,
 * so null lists and a zero count pass through unchanged.
 */
package com.hd.webcontainer.model;

import java.util.List;

/**
 * The parameters of the page's photo actions: preview, choose, upload and download.
 */
public class PhotoContract {

    /**
     * current and urls are stored independently; nothing here checks that current is one of the
     * urls.
     */
    public static class PhotoPreviewBean {
        private String current;
        private List<String> urls;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

    /**
     * count defaults to 0 until set; sizeType and sourceType stay null when not set.
     */
    public static class PhotoChooseImageBean {
        private int count;
        private List<String> sizeType;
        private List<String> sourceType;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<String> getSizeType() {
            return sizeType;
        }

        public void setSizeType(List<String> sizeType) {
            this.sizeType = sizeType;
        }

        public List<String> getSourceType() {
            return sourceType;
        }

        public void setSourceType(List<String> sourceType) {
            this.sourceType = sourceType;
        }
    }

    /**
     * Carries only localId.
     */
    public static class PhotoUploadBean {
        private String localId;

        public String getLocalId() {
            return localId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }
    }

    /**
     * Carries only serverId, the counterpart of PhotoUploadBean's localId.
     */
    public static class PhotoDownloadBean {
        private String serverId;

        public String getServerId() {
            return serverId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }
    }
}
