/*
 * Represents a product entry with code, id, long price, cover image, name, an int limitNum and a
 * content string, and lets it travel through a Parcel. writeToParcel writes the seven fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Getters and setters pass values through unchanged.
 */
package com.renrano.gb.model.domain.product;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldenGoodsBean implements Parcelable {
    private String productCode;
    private String productId;
    /**
     * price is a long here, parcelled with writeLong and readLong.
     */
    private long price;
    private String coverImg;
    private String name;
    /**
     * limitNum reads 0 when never set and is passed through unchanged; nothing in the bean
     * enforces it.
     */
    private int limitNum;
    private String content;


    public GoldenGoodsBean() {
    }


    /**
     * limitNum is an int read between two strings, so reading it with readLong or moving it would
     * misalign content.
     */
    protected GoldenGoodsBean(Parcel in) {
        this.productCode = in.readString();
        this.productId = in.readString();
        this.price = in.readLong();
        this.coverImg = in.readString();
        this.name = in.readString();
        this.limitNum = in.readInt();
        this.content = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(long price) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.productCode);
        parcel.writeString(this.productId);
        parcel.writeLong(this.price);
        parcel.writeString(this.coverImg);
        parcel.writeString(this.name);
        parcel.writeInt(this.limitNum);
        parcel.writeString(this.content);
    }

    public static final Creator<GoldenGoodsBean> CREATOR = new Creator<GoldenGoodsBean>() {
        @Override
        public GoldenGoodsBean createFromParcel(Parcel in) {
            return new GoldenGoodsBean(in);
        }

        // Returns an array of nulls of the requested size, which Parcel fills when it reads arrays
        // of this type.
        @Override
        public GoldenGoodsBean[] newArray(int size) {
            return new GoldenGoodsBean[size];
        }
    };
}
