package com.talveza.artifact.home.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Response of the home ticker request: the current notice, further notices, and recent recharges.
 */
public class HomeLoopModel extends BaseModel {

    private NoticeListBean jysqNotice;
    private List<NoticeListBean> jysqNoticeList;
    private List<RechargeListBean> list;

    public NoticeListBean getJysqNotice() {
        return jysqNotice;
    }

    public List<NoticeListBean> getJysqNoticeList() {
        return jysqNoticeList;
    }

    public List<RechargeListBean> getList() {
        return list;
    }

    /**
     * One notice: its id (appended to UrlConfig.NOTICE_ID for its page) and title.
     */
    public static class NoticeListBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One recent recharge: the user's phone and what was recharged.
     */
    public static class RechargeListBean {

        private String userPhone;
        private String goodsId;

        public String getUserPhone() {
            return userPhone;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
