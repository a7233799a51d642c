package comm.cchong.Data.Model;

import java.io.Serializable;

/**
 * An ad shown in a tab's title bar, from the title-ad request at start-up.
 */
public class TitleAd implements Serializable {
	private static final long serialVersionUID = 1L;

	public String Icon = "";
	public String URL = "";
	public String Url = "";
	public String Type = "";
	public String Content = "";
}
