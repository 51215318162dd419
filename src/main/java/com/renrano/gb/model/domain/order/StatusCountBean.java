/*
 * Holds four int counters named for states: after sale, delivered, waiting to deliver and waiting
 * to pay. Each defaults to 0 and is only read or replaced, never summed or checked here.
 */
package com.renrano.gb.model.domain.order;

public class StatusCountBean {

    private int afterSale;
    private int delivered;
    private int waitDeliver;
    private int waitPay;

    public int getAfterSale() {
        return afterSale;
    }

    public int getDelivered() {
        return delivered;
    }

    public int getWaitDeliver() {
        return waitDeliver;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setAfterSale(int afterSale) {
        this.afterSale = afterSale;
    }

    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }

    public void setWaitDeliver(int waitDeliver) {
        this.waitDeliver = waitDeliver;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }
}
