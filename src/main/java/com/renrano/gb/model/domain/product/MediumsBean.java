package com.renrano.gb.model.domain.product;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video of a moment. Parcelable so it travels inside TraceBean; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
public class MediumsBean implements Parcelable {
    private int id;
    private String path;
    private String fileName;
    private String coverURL;
    private int width;
    private int height;
    private int sort;

    public MediumsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getFileName() {
        return fileName;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getSort() {
        return sort;
    }

    public int getWidth() {
        return width;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.fileName);
        dest.writeString(this.coverURL);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.sort);
    }

    protected MediumsBean(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.fileName = in.readString();
        this.coverURL = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.sort = in.readInt();
    }

    public static final Creator<MediumsBean> CREATOR = new Creator<MediumsBean>() {
        @Override
        public MediumsBean createFromParcel(Parcel source) {
            return new MediumsBean(source);
        }

        @Override
        public MediumsBean[] newArray(int size) {
            return new MediumsBean[size];
        }
    };
}
