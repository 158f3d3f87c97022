package com.talveza.artifact.login.model;

import com.talveza.artifact.common.base.BaseModel;

/**
 * Reply of the opening-image request: the ad shown on the splash screen and the logo.
 */
public class WelcomeModel extends BaseModel {

    private JysqAd jysqAd;
    private String mapLogo;

    public JysqAd getJysqAd() {
        return jysqAd;
    }

    public String getMapLogo() {
        return mapLogo;
    }

    /**
     * The opening ad: its image, and the title and url of the page a tap opens.
     */
    public static class JysqAd {
        private String title;
        private String url;
        private String openImg;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getOpenImg() {
            return openImg;
        }
    }
}
