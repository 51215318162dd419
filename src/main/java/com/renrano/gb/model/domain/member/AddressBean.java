/*
 * Holds one delivery address and moves it between screens as a Parcelable. writeToParcel flattens
 * the twelve fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address. The codes are the region codes AddressPicker shows; address is the
 * street line typed by the user. Parcelable so screens can pass it in intents; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
public class AddressBean implements Parcelable {
    /**
     * Stays 0 until set, like every int code in a new bean.
     */
    private int id;
    private String name;
    private String phone;
    /**
     * Each region comes as a numeric code plus its display name, set separately; nothing here
     * keeps the two in step.
     */
    private int provinceCode;
    private String province;
    private int cityCode;
    private String city;
    private int areaCode;
    private String area;
    private String street;
    private String address;
    /**
     * Whether this is the default address; false until set.
     */
    private boolean doDefault;

    /**
     * Leaves all fields at Java defaults: ints 0, strings null, doDefault false.
     */
    public AddressBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvince() {
        return province;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDoDefault() {
        return doDefault;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDoDefault(boolean doDefault) {
        this.doDefault = doDefault;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: any field added, removed or moved must be changed
        // identically in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.provinceCode);
        dest.writeString(this.province);
        dest.writeInt(this.cityCode);
        dest.writeString(this.city);
        dest.writeInt(this.areaCode);
        dest.writeString(this.area);
        dest.writeString(this.street);
        dest.writeString(this.address);
        // The boolean goes in as one byte, 1 or 0.
        dest.writeByte(this.doDefault ? (byte) 1 : (byte) 0);
    }

    protected AddressBean(Parcel in) {
        // Reads mirror writeToParcel step by step. If the two orders drift, values shift; for
        // example, name could be read from the string written for phone.
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.provinceCode = in.readInt();
        this.province = in.readString();
        this.cityCode = in.readInt();
        this.city = in.readString();
        this.areaCode = in.readInt();
        this.area = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        // Any non-zero byte becomes true, matching the 1 written for true.
        this.doDefault = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so it must stay
     * public static final under that name.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new AddressBean[size];
        }
    };
}
