/*
 * Holds pricing data for an identification: a user type string, an untyped orderViewList, and a
 * MemberViewBean with an order number, amount, transaction type and vouchers. Only MemberViewBean
 * and its VoucherListBean implement Parcelable, so they alone can travel in an Android Parcel; the
 * outer bean cannot. Writing goes through writeToParcel and reading through each CREATOR, which
 * calls the protected Parcel constructor, so the write order in writeToParcel and the read order
 * in that constructor must match field for field.
 */
package com.renrano.gb.model.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IdentifyPriceBean {

    private MemberViewBean memberView;
    /**
     * Typed as Object, so its content is not checked; callers must inspect it before casting.
     */
    private Object orderViewList;
    private String userType;


    public MemberViewBean getMemberView() {
        return memberView;
    }

    public Object getOrderViewList() {
        return orderViewList;
    }

    public String getUserType() {
        return userType;
    }

    public void setMemberView(MemberViewBean memberView) {
        this.memberView = memberView;
    }

    public void setOrderViewList(Object orderViewList) {
        this.orderViewList = orderViewList;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public static class MemberViewBean implements Parcelable {

        public MemberViewBean() {
        }

        private String orderNo;
        private long orderAmt;
        private String transType;
        private boolean hasVoucher;
        private List<VoucherListBean> voucherList;

        /**
         * Reads fields in exactly the order writeToParcel wrote them: string, long, string, byte,
         * list. Adding or reordering a field on one side without the other shifts every later
         * read.
         */
        protected MemberViewBean(Parcel in) {
            orderNo = in.readString();
            orderAmt = in.readLong();
            transType = in.readString();
            // A boolean is carried as a byte, 1 for true and 0 for false, so any nonzero byte
            // reads back as true.
            hasVoucher = in.readByte() != 0;
            // readList appends into an existing list rather than returning one, so an empty list
            // is made first; a null voucherList written by writeList comes back as this empty
            // list, not null.
            voucherList=new ArrayList<>();
            // The VoucherListBean class loader lets the parcel find each element's CREATOR when
            // rebuilding the list.
            in.readList(this.voucherList,VoucherListBean.class.getClassLoader());
        }

        public static final Creator<MemberViewBean> CREATOR = new Creator<MemberViewBean>() {
            @Override
            public MemberViewBean createFromParcel(Parcel in) {
                return new MemberViewBean(in);
            }

            @Override
            public MemberViewBean[] newArray(int size) {
                return new MemberViewBean[size];
            }
        };

        public long getOrderAmt() {
            return orderAmt;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTransType() {
            return transType;
        }

        public List<VoucherListBean> getVoucherList() {
            return voucherList;
        }

        public boolean isHasVoucher() {
            return hasVoucher;
        }

        public void setHasVoucher(boolean hasVoucher) {
            this.hasVoucher = hasVoucher;
        }

        public void setOrderAmt(long orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public void setVoucherList(List<VoucherListBean> voucherList) {
            this.voucherList = voucherList;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderNo);
            dest.writeLong(orderAmt);
            dest.writeString(transType);
            dest.writeByte((byte) (hasVoucher ? 1 : 0));
            // writeList stores each element as a typed value, so every element must be Parcelable
            // or another type Parcel can write.
            dest.writeList(voucherList);
        }


        public static class VoucherListBean implements Parcelable {
            public VoucherListBean() {
            }

            public static final Creator<VoucherListBean> CREATOR = new Creator<VoucherListBean>() {
                @Override
                public VoucherListBean createFromParcel(Parcel in) {
                    return new VoucherListBean(in);
                }

                @Override
                public VoucherListBean[] newArray(int size) {
                    return new VoucherListBean[size];
                }
            };

            public long getAmount() {
                return amount;
            }

            public String getVoucherNo() {
                return voucherNo;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public void setVoucherNo(String voucherNo) {
                this.voucherNo = voucherNo;
            }

            private String voucherNo;
            private long amount;

            /**
             * Reads voucherNo then amount, matching the order in writeToParcel below.
             */
            protected VoucherListBean(Parcel in) {
                voucherNo = in.readString();
                amount = in.readLong();
            }



            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(voucherNo);
                dest.writeLong(amount);
            }
        }
    }
}
