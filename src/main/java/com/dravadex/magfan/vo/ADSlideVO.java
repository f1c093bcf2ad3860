/*
 * Carries a set of int and string fields between Android components as a Parcel, written after
 * whatever ResumeDownloadTaskVO writes, plus a decoded Bitmap kept only in memory. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, each one after its
 * super call. The Bitmap is held through a SoftReference, so getBitmap can return null once the
 * collector clears it. It is never parcelled, so a copy rebuilt through CREATOR starts with no
 * image.
 */
package com.dravadex.magfan.vo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.ref.SoftReference;

public class ADSlideVO extends ResumeDownloadTaskVO implements Parcelable, Serializable {

    /**
     * Rebuilds instances by handing the Parcel to the Parcel constructor; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<ADSlideVO> CREATOR = new Parcelable.Creator<ADSlideVO>() {

        @Override
        public ADSlideVO createFromParcel(Parcel source) {
            return new ADSlideVO(source);
        }

        @Override
        public ADSlideVO[] newArray(int size) {
            return new ADSlideVO[size];
        }
    };

    private int date;
    private String title;
    private int type;
    private String link;
    private String pixel;
    private int location;
    private int categoryid;
    private int articleid;
    private String zip;
    private String image;
    private String id;
    private String indexImg;
    private String device;

    public String getDevice() {
        return device;
    }


    public void setDevice(String device) {
        this.device = device;
    }


    /**
     * An in-memory cache only: neither the Parcel constructor nor writeToParcel touches it, and
     * the garbage collector may clear it at any time.
     */
    private SoftReference<Bitmap> img;

    public ADSlideVO() {
    }

    public ADSlideVO(Parcel source) {
        // ResumeDownloadTaskVO reads its part of the Parcel first, so date is the first int read
        // after that part, matching the first writeInt in writeToParcel.
        super(source);
        date = source.readInt();
        title = source.readString();
        type = source.readInt();
        link = source.readString();
        pixel = source.readString();
        location = source.readInt();
        categoryid = source.readInt();
        articleid = source.readInt();
        zip = source.readString();
        image = source.readString();
        id = source.readString();
        indexImg = source.readString();
        device = source.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the superclass part first keeps the layout in step with the Parcel constructor;
        // a new field needs its read added at the same position there.
        super.writeToParcel(dest, flags);
        dest.writeInt(date);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(link);
        dest.writeString(pixel);
        dest.writeInt(location);
        dest.writeInt(categoryid);
        dest.writeInt(articleid);
        dest.writeString(zip);
        dest.writeString(image);
        dest.writeString(id);
        dest.writeString(indexImg);
        dest.writeString(device);

    }

    public int getArticleid() {
        return articleid;
    }

    public Bitmap getBitmap() {
        return img == null ? null : img.get();
    }

    public int getCategoryid() {
        return categoryid;
    }

    public int getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public String getLink() {
        return link;
    }

    public int getLocation() {
        return location;
    }

    public String getPixel() {
        return pixel;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

    @Override
    public void recycleBitmap() {
        // If the reference is already cleared there is nothing to recycle, and the method returns
        // leaving img set. Otherwise the bitmap is recycled unless it already was, and img is
        // dropped so that getBitmap returns null afterwards.
        if (img != null) {
            if (img.get() == null) {
                return;
            }
            if (!img.get().isRecycled()) {
                img.get().recycle();
            }
            img = null;
        }
    }

    public void setArticleid(int articleid) {
        this.articleid = articleid;
    }

    public void setBitmap(Bitmap bitmap) {
        // Replaces any earlier reference without recycling the bitmap it pointed to.
        img = new SoftReference<Bitmap>(bitmap);
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg(SoftReference<Bitmap> img) {
        this.img = img;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
