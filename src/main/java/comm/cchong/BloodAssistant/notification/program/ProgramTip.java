/*
 * Describes one tip of a health program, read from JSON or made from a bare id. When the JSON
 * gives no page address, generateUrl builds one from the configured online host, the owning
 * program's id and this tip's id.
 */
package comm.cchong.BloodAssistant.notification.program;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.config.ServerConfig;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class ProgramTip extends JSONableObject {
	@JSONDict(key = "id")
	private int mId;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "content")
	private String mContent;

	@JSONDict(key = "url")
	private String mUrl;

	@JSONDict(key = "day_info")
	private String mDayInfo;
	private static final long serialVersionUID = -7247874232103926652L;

	public ProgramTip() {
	}

	public ProgramTip(int id) {
		this.mId = id;
	}

	/**
	 * Does nothing if mUrl is already set. For example, with programId 9 and mId 5, it sets the
	 * online host followed by "/webapp/health_program/9/tip/5/".
	 */
	public void generateUrl(Context context, int programId) {
		if (TextUtils.isEmpty(mUrl)) {
			mUrl = ServerConfig.getInstance(context).onlineHost()
					+ String.format("/webapp/health_program/%d/tip/%d/", programId, mId);
		}
	}

	public String getContent() {
		return mContent;
	}

	public String getDayInfo() {
		return mDayInfo;
	}

	public int getId() {
		return mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setId(int id) {
		mId = id;
	}
}
