/*
 * Holds one stock option of a product (id, display text, quantity, price, image) and carries it
 * across Android Parcels. writeToParcel and the Parcel constructor share the order stockId,
 * skuDisplay, qty, price, img, which differs from the order the fields are declared in. CREATOR
 * hands the constructor to the framework.
 */
package com.renrano.gb.model.domain.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuStuckBean implements Parcelable{

    private String img;
    private long price;
    private long qty;
    private String skuDisplay;
    private String stockId;

    public SkuStuckBean() {
    }

    /**
     * Reads follow writeToParcel, not the field declarations: stockId and skuDisplay first, then
     * qty before price, then img. Reordering either side shifts the values read.
     */
    protected SkuStuckBean(Parcel in) {
        stockId = in.readString();
        skuDisplay = in.readString();
        qty = in.readLong();
        price = in.readLong();
        img = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances.
     */
    public static final Creator<SkuStuckBean> CREATOR = new Creator<SkuStuckBean>() {
        @Override
        public SkuStuckBean createFromParcel(Parcel in) {
            return new SkuStuckBean(in);
        }

        @Override
        public SkuStuckBean[] newArray(int size) {
            return new SkuStuckBean[size];
        }
    };

    public String getImg() {
        return img;
    }

    public long getPrice() {
        return price;
    }

    public long getQty() {
        return qty;
    }

    public String getSkuDisplay() {
        return skuDisplay;
    }

    public String getStockId() {
        return stockId;
    }

    public void setImg(String value) {
        this.img = value;
    }

    public void setPrice(long value) {
        this.price = value;
    }

    public void setQty(long value) {
        this.qty = value;
    }

    public void setSkuDisplay(String value) {
        this.skuDisplay = value;
    }

    public void setStockId(String value) {
        this.stockId = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor.
        dest.writeString(stockId);
        dest.writeString(skuDisplay);
        dest.writeLong(qty);
        dest.writeLong(price);
        dest.writeString(img);
    }
}
