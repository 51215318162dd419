package com.renrano.gb.model.domain.local;

import java.util.ArrayList;

/**
 * Body of the user image delete: the file keys of the images to remove.
 */
public class DeleteImages {
    private ArrayList<String> images;

    public DeleteImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
