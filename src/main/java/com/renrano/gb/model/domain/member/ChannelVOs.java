/*
 * Holds one channel entry that Gson can fill from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel writes the seven fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. Any added or moved field has to change
 * both methods alike, or later values are read from the wrong slots.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChannelVOs implements Parcelable {
    private String chanNo;
    private String name;
    private String description;
    private String headPath;
    private long subscibers;
    /**
     * When reading, Gson fills itemNum from either an "itemNum" key or an "items" key; when
     * writing, it uses only "itemNum".
     */
    @SerializedName(alternate = {"items"}, value = "itemNum")
    private long itemNum;
    private boolean doSubscribe;

    /**
     * Android looks up this public static CREATOR field to rebuild instances; createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<ChannelVOs> CREATOR = new Creator<ChannelVOs>() {
        @Override
        public ChannelVOs createFromParcel(Parcel in) {
            return new ChannelVOs(in);
        }

        @Override
        public ChannelVOs[] newArray(int size) {
            return new ChannelVOs[size];
        }
    };

    /**
     * Creates an empty instance, with null strings, counts at 0 and the flag false, to be filled
     * through the setters.
     */
    public ChannelVOs() {
    }

    protected ChannelVOs(Parcel in) {
        chanNo = in.readString();
        name = in.readString();
        description = in.readString();
        headPath = in.readString();
        subscibers = in.readLong();
        itemNum = in.readLong();
        // The flag crosses the parcel as one byte; any nonzero value reads back as true, and
        // writeToParcel only ever writes 1 or 0.
        doSubscribe = in.readByte() != 0;
    }

    public String getChanNo() {
        return chanNo;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadPath() {
        return headPath;
    }

    public long getItemNum() {
        return itemNum;
    }

    public String getName() {
        return name;
    }

    public long getSubscibers() {
        return subscibers;
    }

    public boolean isDoSubscribe() {
        return doSubscribe;
    }

    public void setChanNo(String chanNo) {
        this.chanNo = chanNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoSubscribe(boolean doSubscribe) {
        this.doSubscribe = doSubscribe;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setItemNum(long itemNum) {
        this.itemNum = itemNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscibers(long subscibers) {
        this.subscibers = subscibers;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chanNo);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(headPath);
        dest.writeLong(subscibers);
        dest.writeLong(itemNum);
        dest.writeByte((byte) (doSubscribe ? 1 : 0));
    }
}
