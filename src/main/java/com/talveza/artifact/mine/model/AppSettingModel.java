package com.talveza.artifact.mine.model;

import com.talveza.artifact.common.base.BaseModel;

/**
 * Reply of getAppVersion: the latest app release.
 */
public class AppSettingModel extends BaseModel {

    private App app;

    public App getApp() {
        return app;
    }

    /**
     * version is the latest release, minVersion the oldest one still allowed (older ones must
     * update). updateSign "0" makes the update optional, "1" forced. url is the download, msg the
     * release notes.
     */
    public static class App {
        private String version;
        private String minVersion;
        private String updateSign;
        private String url;
        private String msg;

        public String getVersion() {
            return version;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public String getUpdateSign() {
            return updateSign;
        }

        public String getUrl() {
            return url;
        }

        public String getMsg() {
            return msg;
        }
    }
}
