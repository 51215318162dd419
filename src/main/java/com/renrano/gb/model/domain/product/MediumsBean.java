package com.renrano.gb.model.domain.product;

import android.os.Parcel;

/**
 * One picture or video of a moment: the same fields and parcel form as a tag's picture
 * (TagsBean.PicsBean). Parcelable so it travels inside TraceBean.
 */
public class MediumsBean extends TagsBean.PicsBean {

    public MediumsBean() {
    }

    protected MediumsBean(Parcel in) {
        super(in);
    }

    public static final Creator<MediumsBean> CREATOR = new Creator<MediumsBean>() {
        @Override
        public MediumsBean createFromParcel(Parcel source) {
            return new MediumsBean(source);
        }

        @Override
        public MediumsBean[] newArray(int size) {
            return new MediumsBean[size];
        }
    };
}
