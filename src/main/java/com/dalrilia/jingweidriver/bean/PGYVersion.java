/*
 * Carries the latest-release answer: the build version and build number as text, whether the
 * update must be forced, an update description and a download link.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * Latest release as pgyer's "app/check" answer gives it.
 */
public class PGYVersion {

    private String buildVersion;
    /**
     * Kept as text, so string order is not numeric order: "9" sorts after "10".
     */
    private String buildVersionNo;
    /**
     * The only field that is not text. It is false until set, so an answer without it reads as an
     * optional update.
     */
    private boolean needForceUpdate;
    private String buildUpdateDescription;
    private String downloadURL;

    public String getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getBuildVersionNo() {
        return buildVersionNo;
    }

    public void setBuildVersionNo(String buildVersionNo) {
        this.buildVersionNo = buildVersionNo;
    }

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public void setNeedForceUpdate(boolean needForceUpdate) {
        this.needForceUpdate = needForceUpdate;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }

    public void setBuildUpdateDescription(String buildUpdateDescription) {
        this.buildUpdateDescription = buildUpdateDescription;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
