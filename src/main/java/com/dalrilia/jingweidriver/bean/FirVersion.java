/*
 * Carries the latest-release answer as four strings: a version, a short version, a changelog and
 * an install link, filled through the setters and read through the getters.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * Latest release as fir.im's "apps/latest" answer gives it.
 */
public class FirVersion {

    /**
     * Both version fields are text, so any numeric comparison must parse them first.
     */
    private String version;
    private String versionShort;
    private String changelog;
    private String installUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionShort() {
        return versionShort;
    }

    public void setVersionShort(String versionShort) {
        this.versionShort = versionShort;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }
}
