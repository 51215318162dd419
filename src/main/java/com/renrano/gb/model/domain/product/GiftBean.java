/*
 * Represents a product entry with code, id, int price, cover image and name that can travel
 * through a Parcel. writeToParcel writes the five fields in declaration order, and the Parcel
 * constructor, called from CREATOR, reads them back in that order.
 */
package com.renrano.gb.model.domain.product;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftBean implements Parcelable {
    private String productCode;
    private String productId;
    /**
     * price is an int and is parcelled with writeInt and readInt, so both sides must change
     * together if its type changes.
     */
    private int price;
    private String coverImg;
    private String name;


    public GiftBean() {
    }


    /**
     * Protected, so other code rebuilds instances through CREATOR rather than calling it directly.
     */
    protected GiftBean(Parcel in) {
        this.productCode = in.readString();
        this.productId = in.readString();
        this.price = in.readInt();
        this.coverImg = in.readString();
        this.name = in.readString();
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.productCode);
        parcel.writeString(this.productId);
        parcel.writeInt(this.price);
        parcel.writeString(this.coverImg);
        parcel.writeString(this.name);
    }

    /**
     * Parcel looks up this public static final field by the name CREATOR, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean(in);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };
}
