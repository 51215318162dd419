/*
 * Checkout data for one order, carried between Android components as a Parcelable. It holds a
 * product reference, goods and pay totals, an order number, delivery type and fee, a list of
 * selected goods lines and a list of vouchers. writeToParcel writes the scalar fields and then the
 * two lists, and the protected Parcel constructor reads them back in the same sequence. The nested
 * GoodsSelectDTOBean does the same for each goods line and supplies the CREATOR that the outer
 * reader needs. No method computes or checks totals: goodsTotalAmt, payAmt and deliveryFee hold
 * whatever the filling code set.
 */
package com.renrano.gb.model.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrano.gb.model.domain.member.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderBean implements Parcelable {

    private String productId;
    private int productCode;
    private long goodsTotalAmt;
    private long payAmt;
    private String orderNo;
    private String deliveryType;
    private long deliveryFee;
    /**
     * goodsSelectDTO is declared as a List but filled from a Parcel as an ArrayList, while
     * vouchers is declared as an ArrayList; code replacing either through a setter decides the
     * concrete type.
     */
    private List<GoodsSelectDTOBean> goodsSelectDTO;
    private ArrayList<CouponBean> vouchers;

    public ConfirmOrderBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: productId, productCode, goodsTotalAmt, payAmt,
     * orderNo, deliveryType, deliveryFee, goods lines, then vouchers. Any change to one sequence
     * must be made in the other.
     */
    protected ConfirmOrderBean(Parcel in) {
        productId = in.readString();
        productCode = in.readInt();
        goodsTotalAmt = in.readLong();
        payAmt = in.readLong();
        orderNo = in.readString();
        deliveryType = in.readString();
        deliveryFee = in.readLong();
        // createTypedArrayList builds each element through the given CREATOR, so
        // GoodsSelectDTOBean and CouponBean must stay Parcelable. A list written as null comes
        // back as null, not as an empty list.
        goodsSelectDTO = in.createTypedArrayList(GoodsSelectDTOBean.CREATOR);
        vouchers = in.createTypedArrayList(CouponBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field or list element is flagged as holding a file descriptor.
        return 0;
    }

    public long getDeliveryFee() {
        return deliveryFee;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public List<GoodsSelectDTOBean> getGoodsSelectDTO() {
        return goodsSelectDTO;
    }

    public long getGoodsTotalAmt() {
        return goodsTotalAmt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public int getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public ArrayList<CouponBean> getVouchers() {
        return vouchers;
    }

    public void setDeliveryFee(long deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setGoodsSelectDTO(List<GoodsSelectDTOBean> goodsSelectDTO) {
        this.goodsSelectDTO = goodsSelectDTO;
    }

    public void setGoodsTotalAmt(long goodsTotalAmt) {
        this.goodsTotalAmt = goodsTotalAmt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVouchers(ArrayList<CouponBean> vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeInt(productCode);
        dest.writeLong(goodsTotalAmt);
        dest.writeLong(payAmt);
        dest.writeString(orderNo);
        dest.writeString(deliveryType);
        dest.writeLong(deliveryFee);
        // writeTypedList writes the size and then each element through its own writeToParcel, so
        // element order is kept across the round trip.
        dest.writeTypedList(goodsSelectDTO);
        dest.writeTypedList(vouchers);
    }

    public static final Parcelable.Creator<ConfirmOrderBean> CREATOR = new Parcelable.Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel source) {
            return new ConfirmOrderBean(source);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };

    /**
     * One selected goods line: product and stock references, goods id, name, cover image, SKU
     * display text, quantity and unit price. It parcels itself field by field for the outer list.
     */
    public static class GoodsSelectDTOBean implements Parcelable {

        /**
         * productId, productCode and stockId have no access modifier, so other classes in this
         * package can read and write them directly, bypassing the setters.
         */
        String productId;
        int productCode;
        String stockId;
        private int goodsId;
        private String goodsName;
        private String goodsCoverImg;
        private String skuDisplay;
        /**
         * qty and price are separate longs; no line total is computed here, and the outer
         * goodsTotalAmt is not derived from them in this code.
         */
        private long qty;
        private long price;

        public GoodsSelectDTOBean() {
        }

        /**
         * Reads the same nine values in the order writeToParcel writes them, starting with
         * productId and ending with price.
         */
        protected GoodsSelectDTOBean(Parcel in) {
            productId = in.readString();
            productCode = in.readInt();
            stockId = in.readString();
            goodsId = in.readInt();
            goodsName = in.readString();
            goodsCoverImg = in.readString();
            skuDisplay = in.readString();
            qty = in.readLong();
            price = in.readLong();
        }

        /**
         * The outer ConfirmOrderBean reader passes this CREATOR to createTypedArrayList to rebuild
         * each goods line.
         */
        public static final Creator<GoodsSelectDTOBean> CREATOR = new Creator<GoodsSelectDTOBean>() {
            @Override
            public GoodsSelectDTOBean createFromParcel(Parcel in) {
                return new GoodsSelectDTOBean(in);
            }

            @Override
            public GoodsSelectDTOBean[] newArray(int size) {
                return new GoodsSelectDTOBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getGoodsCoverImg() {
            return goodsCoverImg;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public long getPrice() {
            return price;
        }

        public int getProductCode() {
            return productCode;
        }

        public String getProductId() {
            return productId;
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

        public void setGoodsCoverImg(String goodsCoverImg) {
            this.goodsCoverImg = goodsCoverImg;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setProductCode(int productCode) {
            this.productCode = productCode;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQty(long qty) {
            this.qty = qty;
        }

        public void setSkuDisplay(String skuDisplay) {
            this.skuDisplay = skuDisplay;
        }

        public void setStockId(String stockId) {
            this.stockId = stockId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productId);
            dest.writeInt(productCode);
            dest.writeString(stockId);
            dest.writeInt(goodsId);
            dest.writeString(goodsName);
            dest.writeString(goodsCoverImg);
            dest.writeString(skuDisplay);
            dest.writeLong(qty);
            dest.writeLong(price);
        }
    }
}
