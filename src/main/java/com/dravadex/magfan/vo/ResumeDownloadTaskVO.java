/*
 * Abstract Parcelable base for download tasks: it marshals the URL, state and notification id, and
 * subclasses add their own fields and the CREATOR that Android needs for unmarshalling.
 */
package com.dravadex.magfan.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download task for ResumeDownloadService; ADSlideVO's fields are parcelled after these.
 */
public abstract class ResumeDownloadTaskVO implements Parcelable {

	private String downloadUrl;
	private int downloadState;
	private int downloadNotifyId;

	public ResumeDownloadTaskVO() {
	}

	/**
	 * Reads in the exact order writeToParcel writes (string, int, int); a subclass must call
	 * super(source) before reading its own fields, mirroring writeToParcel.
	 */
	public ResumeDownloadTaskVO(Parcel source) {
		downloadUrl = source.readString();
		downloadState = source.readInt();
		downloadNotifyId = source.readInt();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(downloadUrl);
		dest.writeInt(downloadState);
		dest.writeInt(downloadNotifyId);
	}

	/**
	 * 0 means the parcel carries no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public abstract void recycleBitmap();

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public int getDownloadNotifyId() {
		return downloadNotifyId;
	}

	public void setDownloadNotifyId(int downloadNotifyId) {
		this.downloadNotifyId = downloadNotifyId;
	}
}
