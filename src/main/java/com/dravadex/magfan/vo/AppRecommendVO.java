/*
 * Carries an id, icon address, name, s_intro, l_intro, developer and download address, and passes
 * them between Android components as a Parcel. The Parcel constructor and writeToParcel share one
 * fixed order: id, name, icon, s_intro, l_intro, developer, download. That order differs from the
 * field order and must stay identical on both sides. An optional icon Bitmap is cached through a
 * SoftReference and is never parcelled.
 */
package com.dravadex.magfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.MagFanException;

import java.lang.ref.SoftReference;

public class AppRecommendVO implements Parcelable {
	public static final Parcelable.Creator<AppRecommendVO> CREATOR = new Parcelable.Creator<AppRecommendVO>() {

		@Override
		public AppRecommendVO createFromParcel(Parcel source) {
			return new AppRecommendVO(source);
		}

		@Override
		public AppRecommendVO[] newArray(int size) {
			return new AppRecommendVO[size];
		}
	};
	private long id;
	private String icon;
	private String name;
	private String s_intro;
	private String l_intro;
	private String developer;
	private String download;

	private SoftReference<Bitmap> bitmap;

	public AppRecommendVO() {
	}

	/**
	 * Arguments map to fields by position, so the last one lands in download, the same field that
	 * setDownloadURL and getDownload use.
	 */
	public AppRecommendVO(long mId, String mIcon, String mName, String mS_intro, String mL_intro, String mDeveloper, String mDownloadURL) {
		this.id = mId;
		this.icon = mIcon;
		this.name = mName;
		this.s_intro = mS_intro;
		this.l_intro = mL_intro;
		this.developer = mDeveloper;
		this.download = mDownloadURL;
	}

	/**
	 * Reads name before icon, matching writeToParcel; swapping either side would put the icon
	 * address into name and the name into icon.
	 */
	public AppRecommendVO(Parcel source) {
		this.id = source.readLong();
		this.name = source.readString();
		this.icon = source.readString();
		this.s_intro = source.readString();
		this.l_intro = source.readString();
		this.developer = source.readString();
		this.download = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Bitmap getBitmap() {
		return bitmap == null ? null : bitmap.get();
	}

	public String getDeveloper() {
		return developer;
	}

	public String getDownload() {
		return download;
	}

	public String getIcon() {
		return icon;
	}
	/**
     * 获取图片地址
     */
    public String getIconUrl() {
        // Returns the same icon field as getIcon.
        return icon;
    }

	public long getId() {
		return id;
	}

	public String getL_intro() {
		return l_intro;
	}
	/**
	 * 缓存地址
	 * 
	 */
	public String getLocalPath() {
		// Returns the application's temporary cover directory, which is the same for every
		// instance. If MagFanApplication raises MagFanException, the trace is printed and null is
		// returned, so callers must handle null.
		try {
			return MagFanApplication.getInstance().getTempCoverDir();
		} catch (MagFanException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getName() {
		return name;
	}

	public String getS_intro() {
		return s_intro;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = new SoftReference<Bitmap>(bitmap);
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setDownloadURL(String downloadURL) {
		this.download = downloadURL;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setL_intro(String l_intro) {
		this.l_intro = l_intro;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setS_intro(String s_intro) {
		this.s_intro = s_intro;
	}

	@Override
	public String toString() {
		return "AppRecommendVO [id=" + id + ", icon=" + icon + ", name=" + name + ", s_intro=" + s_intro + ", l_intro=" + l_intro + ", developer=" + developer + ", downloadURL=" + download + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.name);
		dest.writeString(this.icon);
		dest.writeString(this.s_intro);
		dest.writeString(this.l_intro);
		dest.writeString(this.developer);
		dest.writeString(this.download);

	}
}
