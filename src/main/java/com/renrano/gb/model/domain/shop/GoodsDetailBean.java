/*
 * Holds one product's detail fields with get/set pairs and carries them across Android Parcels,
 * including a nested list of image entries. writeToParcel writes each field, and the protected
 * Parcel constructor reads them back in the same sequence. CREATOR hands that constructor to the
 * framework. The nested ImgViewsBean uses the same pattern for its id and path, and the outer
 * class calls its CREATOR to rebuild the image list.
 */
package com.renrano.gb.model.domain.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsDetailBean implements Parcelable {

    private String productId;
    private String productCode;
    private int id;
    private String name;
    private long price;
    private long marketPrice;
    private String coverImg;
    private long likeNum;
    private String logoImg;
    private long preSellTime;
    private long salesVolume;
    private String deliveryTime;
    private String content;
    private String description;
    /**
     * Each element is flattened by ImgViewsBean.writeToParcel and rebuilt through
     * ImgViewsBean.CREATOR.
     */
    private List<ImgViewsBean> imgViews;
    /**
     * Crosses the parcel as a single byte, because this code writes no boolean directly.
     */
    private boolean doWish;

    /**
     * Leaves strings and the list null, numbers 0 and doWish false until setters fill them.
     */
    public GoodsDetailBean() {
    }

    /**
     * A Parcel carries no field names, so these reads must match writeToParcel one for one in
     * order and type. Swapping two string reads silently exchanges their values, and a type
     * mismatch shifts every read after it.
     */
    protected GoodsDetailBean(Parcel in) {
        productId = in.readString();
        productCode = in.readString();
        id = in.readInt();
        name = in.readString();
        price = in.readLong();
        marketPrice = in.readLong();
        coverImg = in.readString();
        likeNum = in.readLong();
        logoImg = in.readString();
        preSellTime = in.readLong();
        salesVolume = in.readLong();
        deliveryTime = in.readString();
        content = in.readString();
        description = in.readString();
        // Depends on ImgViewsBean.CREATOR to rebuild each element from the bytes written by
        // writeTypedList.
        imgViews = in.createTypedArrayList(ImgViewsBean.CREATOR);
        // Any nonzero byte is read as true, and writeToParcel writes only 1 or 0.
        doWish = in.readByte() != 0;
    }

    /**
     * Parcelable needs this public static CREATOR field; the framework calls it to rebuild
     * instances from a Parcel.
     */
    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel in) {
            return new GoodsDetailBean(in);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            // The array holds only nulls and has length size, e.g. 3 slots for size 3.
            return new GoodsDetailBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean's images.
     */
    public List<ImgViewsBean> getImgViews() {
        return imgViews;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public long getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public long getPreSellTime() {
        return preSellTime;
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

    public long getSalesVolume() {
        return salesVolume;
    }

    public boolean isDoWish(){
        return doWish;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public void setCoverImg(String value) {
        this.coverImg = value;
    }

    public void setDeliveryTime(String value) {
        this.deliveryTime = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setId(int value) {
        this.id = value;
    }

    public void setImgViews(List<ImgViewsBean> value) {
        this.imgViews = value;
    }

    public void setLikeNum(long value) {
        this.likeNum = value;
    }

    public void setLogoImg(String value) {
        this.logoImg = value;
    }

    public void setMarketPrice(long value) {
        this.marketPrice = value;
    }

    public void setDoWish(boolean value) {
        this.doWish = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPreSellTime(long value) {
        this.preSellTime = value;
    }

    public void setPrice(long value) {
        this.price = value;
    }

    public void setProductCode(String value) {
        this.productCode = value;
    }

    public void setProductId(String value) {
        this.productId = value;
    }

    public void setSalesVolume(long value) {
        this.salesVolume = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productCode);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(price);
        dest.writeLong(marketPrice);
        dest.writeString(coverImg);
        dest.writeLong(likeNum);
        dest.writeString(logoImg);
        dest.writeLong(preSellTime);
        dest.writeLong(salesVolume);
        dest.writeString(deliveryTime);
        dest.writeString(content);
        dest.writeString(description);
        dest.writeTypedList(imgViews);
        // Encodes true as 1 and false as 0, matching the != 0 test on read.
        dest.writeByte((byte) (doWish ? 1 : 0));
    }

    /**
     * An image entry with a numeric id and a path string, parcelled on its own so it can sit in
     * the typed list above.
     */
    public static class ImgViewsBean implements Parcelable {

        private int id;
        private String path;

        public ImgViewsBean() {
        }

        /**
         * Reads id before path, the order writeToParcel uses below.
         */
        protected ImgViewsBean(Parcel in) {
            id = in.readInt();
            path = in.readString();
        }

        public static final Creator<ImgViewsBean> CREATOR = new Creator<ImgViewsBean>() {
            @Override
            public ImgViewsBean createFromParcel(Parcel in) {
                return new ImgViewsBean(in);
            }

            @Override
            public ImgViewsBean[] newArray(int size) {
                return new ImgViewsBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public void setId(int value) {
            this.id = value;
        }

        public void setPath(String value) {
            this.path = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(path);
        }
    }
}
