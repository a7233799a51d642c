/*
 * Describes one app offered for download with a gold reward. The JSON from the server fills the
 * link, name, icon, package, reward, rules, description and install flag. The destination file,
 * status and expanded flag are set locally by the list code. getAppStatus merges the stored status
 * with the server's install flag, so views and click handlers read a single status value.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import org.json.JSONObject;

public class DownloadAppInfo extends JSONableObject {
    @JSONDict(key="download_url")
    private String mAppURL;
    @JSONDict(key="name")
    private String mAppName;
    @JSONDict(key="image")
    private String mAppIcon;
    @JSONDict(key="app_id")
    private String mAppPackageName;
    @JSONDict(key="gold_coin")
    private int mAppGold;
    @JSONDict(key="rules")
    private String mAppRules;
    @JSONDict(key="desc")
    private String mAppDesc;
    /**
     * The server's is_install flag is stored as whether the gold was already taken, and
     * isGoldTaken reads it back.
     */
    @JSONDict(key="is_install")
    private boolean mIsGoldToken;
    /**
     * Not mapped from JSON; set locally through setDestFile.
     */
    private String mDestFile;
    /**
     * Starts at 0, which getAppStatus treats as unset.
     */
    private int mAppStatus;
    /**
     * Whether the row shows its hint area. It starts collapsed and is changed only through
     * setExpanded.
     */
    protected boolean mIsExpanded = false;

    @Override
    public Object fromJSONObject(JSONObject json) {
        super.fromJSONObject(json);
        // Requires app_id in the JSON. Trimming lets later equals checks against system package
        // names match even when the server sends stray whitespace.
        mAppPackageName = mAppPackageName.trim();

        return this;
    }

    public String getAppURL() {
        return mAppURL;
    }

    public void setAppURL(String appURL) {
        this.mAppURL = appURL;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public String getAppIcon() {
        return mAppIcon;
    }

    public void setAppIcon(String icon) {
        this.mAppIcon = icon;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public void setAppPackageName(String packageName) {
        this.mAppPackageName = packageName;
    }

    public int getAppGold() {
        return mAppGold;
    }

    public void setAppGold(int gold) {
        this.mAppGold = gold;
    }

    public String getAppRules() {
        return mAppRules;
    }

    public String getAppDesc() {
        return mAppDesc;
    }

    public void setAppDesc(String mAppDesc) {
        this.mAppDesc = mAppDesc;
    }

    // An unset status (0) is derived from whether the gold was already taken
    public int getAppStatus() {
        // For example, status 0 with is_install true reads as GOLD_TAKEN (1). Once
        // setAppStatus(DOWNLOADING) stores 4, the stored value wins even if the gold flag is set.
        return mAppStatus == 0 ? (mIsGoldToken ? DownloadStatus.GOLD_TAKEN : DownloadStatus.VALID) : mAppStatus;
    }

    public void setAppStatus(int status) {
        this.mAppStatus = status;
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.mIsExpanded = expanded;
    }

    public String getDestFile() {
        return mDestFile;
    }

    public void setDestFile(String destFile) {
        this.mDestFile = destFile;
    }

    public boolean isGoldTaken() {
        return mIsGoldToken;
    }

    public void setGoldTaken(boolean taken) {
        this.mIsGoldToken = taken;
    }
}
