package com.talveza.artifact.home.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Response of the home banner request: the banner items in display order.
 */
public class HomeBannerModel extends BaseModel {

    private List<Banner> list;

    public List<Banner> getList() {
        return list;
    }

    /**
     * One banner: its image, the page it opens (title and url) and, when shareUrl is set, what
     * that page shares.
     */
    public static class Banner {

        private String bannerImg;
        private String title;
        private String url;
        private String shareTitle;
        private String shareSonTitle;
        private String shareUrl;
        private String shareImg;

        public String getBannerImg() {
            return bannerImg;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSonTitle() {
            return shareSonTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImg() {
            return shareImg;
        }
    }
}
