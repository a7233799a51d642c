package comm.cchong.BloodAssistant.Tab;

/**
 * One tab of the main screen: its type (the page MainPagerAdapter gives it) and its title.
 */
public class TabItem {
	private final String mType;
	private final String mTitle;

	public TabItem(String type, String title) {
		mType = type;
		mTitle = title;
	}

	public String getType() {
		return mType;
	}

	public String getTitle() {
		return mTitle;
	}
}
