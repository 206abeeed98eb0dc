package com.chaos.lib_common.bean;

public class VersionNumber implements Comparable<VersionNumber> {
    private int major;
    private int minor;
    private int revision;
    private int build;
    private String versionNumber;

    public VersionNumber(String versionNumber) {
        // Splits on literal dots. Parts beyond the fourth are ignored and missing parts keep their
        // default of 0; for example, "3.1" gives 3, 1, 0, 0.
        String[] versionNumberStrings = versionNumber.split("\\.");
        int numberPartCount = versionNumberStrings.length;
        if (numberPartCount >= 1) {
            this.major = parseVersionNumberPart(versionNumberStrings[0]);
        }
        if (numberPartCount >= 2) {
            this.minor = parseVersionNumberPart(versionNumberStrings[1]);
        }
        if (numberPartCount >= 3) {
            this.revision = parseVersionNumberPart(versionNumberStrings[2]);
        }
        if (numberPartCount >= 4) {
            this.build = parseVersionNumberPart(versionNumberStrings[3]);
        }
        // The input string is stored unchanged, even when some of its parts parsed to 0.
        this.versionNumber = versionNumber;
    }

    public VersionNumber(int major, int minor) {
        this.major = major;
        this.minor = minor;
        this.versionNumber = major + "." + minor;
    }

    public VersionNumber(int major, int minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
        this.versionNumber = major + "." + minor + "." + revision;
    }

    public VersionNumber(int major, int minor, int revision, int build) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
        this.build = build;
        this.versionNumber = major + "." + minor + "." + revision + "." + build;
    }

    /**
     * Any part that Integer.valueOf rejects, such as "beta" or the empty middle part of "1..2",
     * becomes 0 instead of failing the whole parse.
     */
    private int parseVersionNumberPart(String versionNumberPart) {
        int retVersionNumberPart = 0;
        try {
            retVersionNumberPart = Integer.valueOf(versionNumberPart);
        } catch (Exception e) {
        }
        return retVersionNumberPart;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRevision() {
        return revision;
    }

    public int getBuild() {
        return build;
    }

    @Override
    public int compareTo(VersionNumber o) {
        int retValue = 0;
        // The do-while(false) runs once, and each break jumps straight to the return as soon as a
        // part differs. Comparison is numeric, so "2.10" against "2.9" yields 1 at the minor part,
        // where plain string comparison would rank it lower.
        do {
            if (major > o.major) {
                retValue = 1;
                break;
            } else if (major < o.major) {
                retValue = -1;
                break;
            }
            if (minor > o.minor) {
                retValue = 1;
                break;
            } else if (minor < o.minor) {
                retValue = -1;
                break;
            }
            if (revision > o.revision) {
                retValue = 1;
                break;
            } else if (revision < o.revision) {
                retValue = -1;
                break;
            }
            if (build > o.build) {
                retValue = 1;
                break;
            } else if (build < o.build) {
                retValue = -1;
                break;
            }
        } while (false);
        return retValue;
    }

    @Override
    public String toString() {
        return "Ver:" + versionNumber;
    }
}
