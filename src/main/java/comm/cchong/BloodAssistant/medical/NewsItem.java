/*
 * Holds a news article parsed from JSON. It carries list fields (title, date, digest, counts, big
 * and small image URLs), the full content and a type text, and two of its getters substitute
 * defaults for empty values.
 */
package comm.cchong.BloodAssistant.medical;

import android.text.TextUtils;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public class NewsItem extends MedicalItem {

	private static final long serialVersionUID = 3349872311009009462L;

	@JSONDict(key = "id")
	private int mNewsId;

	@JSONDict(key = "title")
	private String mTitle;

	@JSONDict(key = "date")
	private String mDate;

	/**
	 * Favor and comment counts are kept as the strings received. Only getFavorNum maps a missing
	 * or empty value to "0".
	 */
	@JSONDict(key = "favor_num")
	private String mFavorNum;

	@JSONDict(key = "comment_num")
	private String mCommentNum;

	/** 列表资讯的摘要 */
	@JSONDict(key = "digest")
	private String mDigest;

	@JSONDict(key = "content")
	private String mContent;

	@JSONDict(key = "news_type_txt")
	private String mNewsType;

	/** 新闻大图 */
	@JSONDict(key = "image")
	private String mImageUrl;

	/** 新闻小图 */
	@JSONDict(key = "mini_img")
	private String mMiniImgUrl;

	/**
	 * This field is not annotated, so parsing never fills it and only callers set it.
	 */
	public int position;

	@Override
	public NewsItem cloneFromJSONObject(JSONObject json) {
		return (NewsItem) new NewsItem().fromJSONObject(json);
	}

	public String getCommentNum() {
		return mCommentNum;
	}

	public String getContent() {
		return mContent;
	}

	public String getDate() {
		return mDate;
	}

	public String getDigest() {
		return mDigest;
	}

	public String getFavorNum() {
		// TextUtils.isEmpty is true for both null and "", so a favor_num that is absent or blank
		// shows as "0".
		return TextUtils.isEmpty(mFavorNum) ? "0" : mFavorNum;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public String getMiniImgUrl() {
		return mMiniImgUrl;
	}

	public int getNewsId() {
		return mNewsId;
	}

	public String getNewsType() {
		// Returns "" instead of null, so callers can use the type text without a null check.
		return TextUtils.isEmpty(mNewsType) ? "" : mNewsType;
	}

	public String getTitle() {
		return mTitle;
	}
}
