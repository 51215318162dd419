/*
 * Gathers a social home page: a UserBean, lists of user images, channel entries, fan-contribution
 * rows and TraceBean moments, plus a socialStatus string. As a Parcelable it writes only the user,
 * the image list, the channel list and the status, in that order, and reads them back in the same
 * order.
 */
package com.renrano.gb.model.domain.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrano.gb.model.domain.product.TraceBean;

import java.util.ArrayList;
import java.util.List;

public class SocialHomeBean implements Parcelable {

    private UserBean user;
    private List<SocialHomeUserImageBean> userImgs;
    private List<ChannelVOs> channelVOs;
    private List<FansContributeBean> fansRichVOs;
    private List<TraceBean> momentVOs;
    private String socialStatus;

    /**
     * fansRichVOs is set to a new empty list instead of being read, and momentVOs is left null. A
     * bean holding 3 fans and 2 moments therefore comes back from a parcel round trip with 0 fans
     * and null moments.
     */
    protected SocialHomeBean(Parcel in) {
        user = in.readParcelable(UserBean.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so a null userImgs or
        // channelVOs comes back as null, not as an empty list.
        userImgs = in.createTypedArrayList(SocialHomeUserImageBean.CREATOR);
        channelVOs = in.createTypedArrayList(ChannelVOs.CREATOR);
        fansRichVOs = new ArrayList<>();
        socialStatus = in.readString();
    }

    /**
     * Blank constructor for setter-based filling; every list starts null here, including
     * fansRichVOs.
     */
    public SocialHomeBean() {

    }

    public List<ChannelVOs> getChannelVOs() {
        return channelVOs;
    }

    public List<FansContributeBean> getFansRichVOs() {
        return fansRichVOs;
    }

    public List<TraceBean> getMomentVOs() {
        return momentVOs;
    }

    public String getSocialStatus() {
        return socialStatus;
    }

    public UserBean getUser() {
        return user;
    }

    public List<SocialHomeUserImageBean> getUserImgs() {
        return userImgs;
    }

    public void setChannelVOs(List<ChannelVOs> channelVOs) {
        this.channelVOs = channelVOs;
    }

    public void setFansRichVOs(List<FansContributeBean> fansRichVOs) {
        this.fansRichVOs = fansRichVOs;
    }

    public void setMomentVOs(List<TraceBean> momentVOs) {
        this.momentVOs = momentVOs;
    }

    public void setSocialStatus(String socialStatus) {
        this.socialStatus = socialStatus;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserImgs(List<SocialHomeUserImageBean> userImgs) {
        this.userImgs = userImgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeTypedList(userImgs);
        dest.writeTypedList(channelVOs);
        dest.writeString(socialStatus);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SocialHomeBean> CREATOR = new Parcelable.Creator<SocialHomeBean>() {
        @Override
        public SocialHomeBean createFromParcel(Parcel in) {
            return new SocialHomeBean(in);
        }

        @Override
        public SocialHomeBean[] newArray(int size) {
            return new SocialHomeBean[size];
        }
    };
}
