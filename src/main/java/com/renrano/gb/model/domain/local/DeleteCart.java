package com.renrano.gb.model.domain.local;

import java.util.ArrayList;

/**
 * Body of the batch cart delete: the ids of the cart rows to remove.
 */
public class DeleteCart {
    private ArrayList<Long> ids;

    public DeleteCart(ArrayList<Long> ids) {
        this.ids = ids;
    }

    public ArrayList<Long> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Long> ids) {
        this.ids = ids;
    }
}
