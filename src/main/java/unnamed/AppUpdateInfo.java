/*
 * Immutable pair of a version name and a download URL, with value equality over both fields.
 */
package unnamed;

public final class AppUpdateInfo {
    public final String versionName;
    public final String downloadUrl;

    public AppUpdateInfo(String versionName, String downloadUrl) {
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppUpdateInfo)) return false;

        AppUpdateInfo that = (AppUpdateInfo) other;

        if (!Preconditions.areEqual(versionName, that.versionName)) return false;
        if (!Preconditions.areEqual(downloadUrl, that.downloadUrl)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String v = this.versionName;
        int result = (v == null ? 0 : v.hashCode());
        // Combines as 31 * hash(versionName) + hash(downloadUrl), and a null field counts as 0;
        // with only downloadUrl null the result is 31 * versionName.hashCode().
        result = 31 * result;
        String d = this.downloadUrl;
        result += (d != null ? d.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AppUpdateInfo(versionName=" + versionName + ", downloadUrl=" + downloadUrl + ")";
    }

}
