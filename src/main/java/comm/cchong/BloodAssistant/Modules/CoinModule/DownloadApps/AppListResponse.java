package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import java.util.ArrayList;

/**
 * The apps that give coins when installed and opened.
 */
public class AppListResponse extends ApiResponse {
    @JSONDict(key = "apps")
    public ArrayList<DownloadAppInfo> mApps = new ArrayList<DownloadAppInfo>();
}
