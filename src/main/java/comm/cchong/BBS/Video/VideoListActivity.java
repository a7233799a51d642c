package comm.cchong.BBS.Video;

import comm.cchong.BBS.News.NewsListActivity;

/**
 * The health videos of a category ("z0"), titled "d5"; a video opens as a web page.
 */
public class VideoListActivity extends NewsListActivity {
	@Override
	protected String listQuery() {
		return "/api/video/?category=";
	}
}
