/*
 * Serializable holder for one update offer, read by UpdateAppManager when it builds its dialog. It
 * has plain getters and setters only, with Java defaults of null and false until they are set.
 */
package com.talveza.artifact.update.model;

import java.io.Serializable;

/**
 * What the update dialog offers: the new version, its notes and the apk address. constraint
 * marks a forced update.
 */
public class UpdateAppBean implements Serializable {

    /**
     * Address that UpdateAppManager hands to Uri.parse for the ACTION_VIEW intent.
     */
    private String newApkUrl;
    private String newVersion;
    private String newContent;
    private boolean hideDialog;
    /**
     * Defaults to false, so a bean whose setConstraint is never called describes an optional
     * update.
     */
    private boolean constraint;

    public String getNewApkUrl() {
        return newApkUrl;
    }

    public void setNewApkUrl(String newApkUrl) {
        this.newApkUrl = newApkUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getNewContent() {
        return newContent;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }
}
