/*
 * Holds a notice list response whose entries carry title, HTML content, start and end times with
 * their string forms, status, id and record flags. Notice exposes its fields through getters only.
 * FindNoticeListAdapter reads getList in its constructor and, per row, only title and content.
 */
package com.talveza.artifact.find.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

public class NoticeModel extends BaseModel {

    /**
     * Exposed as getList and setList despite the field name, matching the accessor names of
     * ActivitiesCenterModel.
     */
    private List<Notice> noticeList;

    public List<Notice> getList() {
        return noticeList;
    }

    public void setList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * Has no setters, so its values cannot be changed through this class once created.
     */
    public static class Notice {
        private String title;
        private String startTime;
        private String endTime;
        private String status;
        /**
         * Holds HTML. FindNoticeListAdapter converts it to text and replaces leftover &nbsp;,
         * &ldquo; and &rdquo; entities.
         */
        private String content;
        private String startTimeStr;
        private String endTimeStr;
        private String statusStr;
        private String id; //当前数据的ID
        private String delFlag;
        private boolean isNewRecord;

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getDelFlag() {
            return delFlag;
        }

        /**
         * Returns the isNewRecord field; the boolean getter drops the "get" prefix.
         */
        public boolean isNewRecord() {
            return isNewRecord;
        }

        public String getId() {
            return id;
        }
    }
}
