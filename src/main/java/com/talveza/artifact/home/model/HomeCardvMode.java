package com.talveza.artifact.home.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Response of the home menu request: the buttons of the menu grid.
 */
public class HomeCardvMode extends BaseModel {

    private List<JysqButton> jysqButtons;

    public List<JysqButton> getJysqButtons() {
        return jysqButtons;
    }

    /**
     * One menu button: its title and icon, and for versioncontrol "2.0" the url of the page it opens.
     */
    public static class JysqButton {

        private String title;
        private String img;
        private String url;
        private String versioncontrol;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getVersioncontrol() {
            return versioncontrol;
        }
    }
}
