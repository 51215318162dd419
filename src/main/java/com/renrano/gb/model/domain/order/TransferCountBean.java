package com.renrano.gb.model.domain.order;

/**
 * The appraiser's total of received rewards, in cents like every money value.
 */
public class TransferCountBean {
    private long total;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
