/*
 * Holds one match category: a title, an image URL, creator and start/end time strings, and an int
 * icResId for entries built with the two-argument constructor. It moves between Android components
 * as a Parcelable, so writeToParcel and the Parcel constructor must use the same field order.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import android.os.Parcel;
import android.os.Parcelable;

public class EasyMatchType implements Parcelable {
    /**
     * Two fixed title strings for callers to use; nothing in this class reads them.
     */
    public static final String RECREATION="娱乐";
    public static final String TYPE_OTHER = "其他";
    private int id;
    private String title;
    private String imgurl;

    private String creator;
    private String starttime;
    private String endtime;

    private int icResId;

    public EasyMatchType(){}
    /**
     * Sets only icResId and title; id stays 0 and the other string fields stay null.
     */
    public EasyMatchType(int icResId,String title){
        this.icResId=icResId;
        this.title=title;
    }
    /**
     * Reads in exactly the order writeToParcel writes: id, icResId, then the five strings. That
     * differs from the order the fields are declared, and reordering one side alone shifts every
     * later value.
     */
    protected EasyMatchType(Parcel in) {
        id = in.readInt();
        icResId = in.readInt();
        title = in.readString();
        imgurl = in.readString();
        creator = in.readString();
        starttime = in.readString();
        endtime = in.readString();
    }

    public static final Creator<EasyMatchType> CREATOR = new Creator<EasyMatchType>() {
        @Override
        public EasyMatchType createFromParcel(Parcel in) {
            return new EasyMatchType(in);
        }

        @Override
        public EasyMatchType[] newArray(int size) {
            return new EasyMatchType[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getIcResId() {
        return icResId;
    }

    public void setIcResId(int icResId) {
        this.icResId = icResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings are allowed here: Parcel.writeString records a null and readString returns it
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(icResId);
        dest.writeString(title);
        dest.writeString(imgurl);
        dest.writeString(creator);
        dest.writeString(starttime);
        dest.writeString(endtime);
    }

}
