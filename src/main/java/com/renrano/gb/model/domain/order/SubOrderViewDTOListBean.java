/*
 * Carries one sub-order between Android components as a Parcelable: its status, amount, delivery
 * fields, two long timestamps and a list of goods lines. writeToParcel writes the scalar fields
 * first and the goods list last, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. Each goods line is the nested SubOrderGoodsViewDTOListBean, which
 * parcels its own fields the same way and is rebuilt through its own CREATOR when the outer list
 * is read.
 */
package com.renrano.gb.model.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubOrderViewDTOListBean implements Parcelable {
    private long closeTime;
    private String deliveryCode;
    private String deliveryName;
    private String deliveryNo;
    private long gmtCreate;
    private String name;
    private long subOrderAmt;
    private String subOrderStatus;
    /**
     * May be null: writeTypedList records a null list as a marker, and createTypedArrayList then
     * yields null, so readers must check before iterating.
     */
    private List<SubOrderGoodsViewDTOListBean> subOrderGoodsViewDTOList;

    /**
     * The no-argument constructor lets code build the bean field by field through the setters.
     */
    public SubOrderViewDTOListBean() {
    }

    /**
     * Parcel stores no field names, so reads must follow exactly the order and types that
     * writeToParcel uses; one swapped or retyped read shifts every later value.
     */
    protected SubOrderViewDTOListBean(Parcel in) {
        this.name = in.readString();
        this.subOrderStatus = in.readString();
        this.subOrderAmt = in.readLong();
        this.deliveryCode = in.readString();
        this.deliveryName = in.readString();
        this.deliveryNo = in.readString();
        this.gmtCreate = in.readLong();
        this.closeTime = in.readLong();
        // Rebuilds each element with the nested CREATOR, which must match the element type that
        // writeTypedList wrote.
        this.subOrderGoodsViewDTOList = in.createTypedArrayList(SubOrderGoodsViewDTOListBean.CREATOR);
    }

    public long getCloseTime() {
        return closeTime;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getName() {
        return name;
    }

    public long getSubOrderAmt() {
        return subOrderAmt;
    }

    public List<SubOrderGoodsViewDTOListBean> getSubOrderGoodsViewDTOList() {
        return subOrderGoodsViewDTOList;
    }

    public String getSubOrderStatus() {
        return subOrderStatus;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes an int, which Java widens to the long field on assignment.
     */
    public void setSubOrderAmt(int subOrderAmt) {
        this.subOrderAmt = subOrderAmt;
    }

    public void setSubOrderGoodsViewDTOList(List<SubOrderGoodsViewDTOListBean> subOrderGoodsViewDTOList) {
        this.subOrderGoodsViewDTOList = subOrderGoodsViewDTOList;
    }

    public void setSubOrderStatus(String subOrderStatus) {
        this.subOrderStatus = subOrderStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.subOrderStatus);
        // writeLong pairs with readLong in the constructor, so both sides must keep the long
        // width.
        dest.writeLong(this.subOrderAmt);
        dest.writeString(this.deliveryCode);
        dest.writeString(this.deliveryName);
        dest.writeString(this.deliveryNo);
        dest.writeLong(this.gmtCreate);
        dest.writeLong(this.closeTime);
        // Writes the element count and then each element through its own writeToParcel; it stays
        // last to mirror the constructor.
        dest.writeTypedList(this.subOrderGoodsViewDTOList);
    }

    /**
     * Parcel looks up this public static final field by the name CREATOR to recreate instances, so
     * its name and modifiers cannot change.
     */
    public static final Creator<SubOrderViewDTOListBean> CREATOR = new Creator<SubOrderViewDTOListBean>() {
        @Override
        public SubOrderViewDTOListBean createFromParcel(Parcel in) {
            return new SubOrderViewDTOListBean(in);
        }

        @Override
        public SubOrderViewDTOListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads
            // arrays of this type.
            return new SubOrderViewDTOListBean[size];
        }
    };

    /**
     * Static so that its CREATOR can build instances without an enclosing SubOrderViewDTOListBean.
     */
    public static class SubOrderGoodsViewDTOListBean implements Parcelable {
        private String goodsImg;
        private String goodsName;
        private String productId;
        private String skuDisplay;
        private long salesAmt;
        private long salesCount;

        public SubOrderGoodsViewDTOListBean() {
        }

        /**
         * Read order is goodsImg, goodsName, skuDisplay, salesAmt, salesCount, productId, matching
         * writeToParcel; productId comes last even though it is declared third.
         */
        protected SubOrderGoodsViewDTOListBean(Parcel in) {
            this.goodsImg = in.readString();
            this.goodsName = in.readString();
            this.skuDisplay = in.readString();
            this.salesAmt = in.readLong();
            this.salesCount = in.readLong();
            this.productId = in.readString();
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getProductId() {
            return productId;
        }

        public long getSalesAmt() {
            return salesAmt;
        }

        public long getSalesCount() {
            return salesCount;
        }

        public String getSkuDisplay() {
            return skuDisplay;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSalesAmt(long salesAmt) {
            this.salesAmt = salesAmt;
        }

        public void setSalesCount(long salesCount) {
            this.salesCount = salesCount;
        }

        public void setSkuDisplay(String skuDisplay) {
            this.skuDisplay = skuDisplay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goodsImg);
            dest.writeString(this.goodsName);
            dest.writeString(this.skuDisplay);
            dest.writeLong(this.salesAmt);
            dest.writeLong(this.salesCount);
            dest.writeString(this.productId);
        }

        public static final Creator<SubOrderGoodsViewDTOListBean> CREATOR = new Creator<SubOrderGoodsViewDTOListBean>() {
            @Override
            public SubOrderGoodsViewDTOListBean createFromParcel(Parcel in) {
                return new SubOrderGoodsViewDTOListBean(in);
            }

            @Override
            public SubOrderGoodsViewDTOListBean[] newArray(int size) {
                return new SubOrderGoodsViewDTOListBean[size];
            }
        };
    }
}
