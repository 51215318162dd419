// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for the PictureSelector library (v2 API): one picked image, with the path of its
 * compressed copy when compression was asked for. Only the members this app calls.
 */
public class LocalMedia implements Serializable {

    private final String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
