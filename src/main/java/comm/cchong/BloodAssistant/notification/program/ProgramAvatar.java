/*
 * Wraps one avatar address read from the JSON key "avatar_url". It has only a getter, so JSON
 * parsing is the only way to fill it.
 */
package comm.cchong.BloodAssistant.notification.program;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ProgramAvatar extends JSONableObject {
	@JSONDict(key = "avatar_url")
	private String mAvatarUrl;
	private static final long serialVersionUID = -2712057306305873646L;

	public String getAvatarUrl() {
		return mAvatarUrl;
	}
}
