/*
 * Holds one coupon with amounts, identifiers, a status, a validTime, a selected flag and a list of
 * UseRangesBean tags, and can travel between Android components as a Parcelable. The parcel order
 * is voucherNo, amount, name, custNo, validTime, reachAmount, status, selected, then useRanges.
 * That order differs from the field declaration order but is the same in writeToParcel and the
 * Parcel constructor, which keeps a round trip correct. Each UseRangesBean is written and read
 * through its own methods as part of the list.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponBean implements Parcelable {

    private long amount;
    private String custNo;
    private String name;
    /**
     * amount and reachAmount are both long and default to 0; nothing here compares them or checks
     * one against an order value.
     */
    private long reachAmount;
    private String status;
    private String validTime;
    private String voucherNo;
    /**
     * Also carried through the parcel, so a coupon passed on keeps its selected state.
     */
    private boolean selected;
    private ArrayList<UseRangesBean> useRanges;

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public CouponBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Swapping name and custNo here, for
     * example, would silently give each the other's value, since both are strings.
     */
    protected CouponBean(Parcel in) {
        voucherNo = in.readString();
        amount = in.readLong();
        name = in.readString();
        custNo = in.readString();
        validTime = in.readString();
        reachAmount = in.readLong();
        status = in.readString();
        selected = in.readByte() != 0;
        // Parcel's createTypedArrayList pairs with writeTypedList: it reads the element count,
        // builds each element with UseRangesBean.CREATOR, and returns null for a list that was
        // written as null.
        useRanges = in.createTypedArrayList(UseRangesBean.CREATOR);
    }

    public long getAmount() {
        return amount;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getName() {
        return name;
    }

    public long getReachAmount() {
        return reachAmount;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<UseRangesBean> getUseRanges() {
        return useRanges;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReachAmount(long reachAmount) {
        this.reachAmount = reachAmount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUseRanges(ArrayList<UseRangesBean> useRanges) {
        this.useRanges = useRanges;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherNo);
        dest.writeLong(amount);
        dest.writeString(name);
        dest.writeString(custNo);
        dest.writeString(validTime);
        dest.writeLong(reachAmount);
        dest.writeString(status);
        dest.writeByte((byte) (selected ? 1 : 0));
        // Written last, after the selected byte, matching the constructor, which reads the list
        // last.
        dest.writeTypedList(useRanges);
    }

    /**
     * Static nested Parcelable holding a long tagId and a tagName string; it writes tagId then
     * tagName, and its constructor reads them in that order.
     */
    public static class UseRangesBean implements Parcelable {

        private long tagId;
        private String tagName;

        protected UseRangesBean(Parcel in) {
            tagId = in.readLong();
            tagName = in.readString();
        }

        /**
         * Used both by Android directly and by CouponBean's createTypedArrayList call to rebuild
         * each tag.
         */
        public static final Creator<UseRangesBean> CREATOR = new Creator<UseRangesBean>() {
            @Override
            public UseRangesBean createFromParcel(Parcel in) {
                return new UseRangesBean(in);
            }

            @Override
            public UseRangesBean[] newArray(int size) {
                return new UseRangesBean[size];
            }
        };

        /**
         * Builds an empty tag, with tagId 0 and tagName null, to be filled through the setters.
         */
        public UseRangesBean() {
        }

        public long getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagId(long tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(tagId);
            dest.writeString(tagName);
        }
    }
}
