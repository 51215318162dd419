/*
 * Plain bean for the moment publish request. Each field has one getter and one setter, and nothing
 * is checked, copied or derived, so the caller fills it and a serializer reads it.
 */
package com.renrano.gb.model.domain.local;

import com.renrano.gb.model.domain.product.ProductUploadDTO;

import java.util.ArrayList;

/**
 * Body of the moment publish request: text, optional position, the activity tags joined and the
 * media returned by the file upload. Unset fields stay null and are left out of the JSON.
 */
public class MomentFormDTO {
    private String productCode;
    private String type;
    private String content;
    /**
     * Position is kept as text, so coordinates go out in whatever form the caller set; they stay
     * null when no position is attached.
     */
    private String longitude;
    private String latitude;
    private String location;
    /**
     * Ids of the activity tags joined; this stays null, not empty, when never set.
     */
    private ArrayList<Integer> actIds;
    /**
     * Items as the upload endpoint returned them, passed on unchanged.
     */
    private ArrayList<ProductUploadDTO> mediaList;

    public ArrayList<Integer> getActIds() {
        return actIds;
    }

    public String getContent() {
        return content;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public ArrayList<ProductUploadDTO> getMediaList() {
        return mediaList;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here.
     */
    public void setActIds(ArrayList<Integer> actIds) {
        this.actIds = actIds;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMediaList(ArrayList<ProductUploadDTO> mediaList) {
        this.mediaList = mediaList;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
