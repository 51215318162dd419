/*
 * Plain holder pairing a StarsBean list with a TagsBean list. Unlike TagsBean it is not
 * Parcelable, and both lists stay null until their setters run.
 */
package com.renrano.gb.model.domain.product;

import com.renrano.gb.model.domain.member.StarsBean;

import java.util.List;

public class TraceIndexBean {
    private List<StarsBean> stars;
    private List<TagsBean> tags;

    public List<StarsBean> getStars() {
        return stars;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setStars(List<StarsBean> stars) {
        this.stars = stars;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }
}
