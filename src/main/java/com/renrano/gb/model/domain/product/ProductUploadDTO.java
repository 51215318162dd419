package com.renrano.gb.model.domain.product;

/**
 * One uploaded media file as the upload endpoint returns it. The list is sent back unchanged as
 * the media list of the moment being published, so every field the server gives is kept.
 */
public class ProductUploadDTO {
    private String fileName;
    private String fileKey;
    private String path;
    private String coverURL;
    private int width;
    private int height;
    private int sort;

    public String getCoverURL() {
        return coverURL;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileName() {
        return fileName;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getSort() {
        return sort;
    }

    public int getWidth() {
        return width;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
