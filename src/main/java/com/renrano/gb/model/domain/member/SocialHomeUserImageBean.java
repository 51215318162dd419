/*
 * Describes one user image entry, as held in SocialHomeBean's userImgs list, by a long id, a path,
 * a file name and a file key. It implements Parcelable so that list can be written with
 * writeTypedList and rebuilt with createTypedArrayList.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialHomeUserImageBean implements Parcelable {

    private long id;
    private String path;
    private String fileName;
    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public SocialHomeUserImageBean() {

    }

    /**
     * Reads the long id first, then path, fileName and fileKey. This must match writeToParcel
     * exactly, because a long takes eight bytes and a mismatch would shift all three strings.
     */
    protected SocialHomeUserImageBean(Parcel in) {
        id = in.readLong();
        path = in.readString();
        fileName = in.readString();
        fileKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(fileName);
        dest.writeString(fileKey);
    }

    /**
     * SocialHomeBean passes this field to createTypedArrayList, so it must stay public and static
     * under exactly this name.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SocialHomeUserImageBean> CREATOR = new Parcelable.Creator<SocialHomeUserImageBean>() {
        @Override
        public SocialHomeUserImageBean createFromParcel(Parcel in) {
            return new SocialHomeUserImageBean(in);
        }

        @Override
        public SocialHomeUserImageBean[] newArray(int size) {
            return new SocialHomeUserImageBean[size];
        }
    };

}
