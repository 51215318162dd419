/*
 * Holds one transaction entry: an id, transType and type codes, an amount and a balance as longs,
 * and payTime. Unlike the long times in AppraiserRewardBean, payTime is kept as a String; no
 * method parses it, so it holds whatever text the source sends.
 */
package com.renrano.gb.model.domain.order;

public class ConsumeBean {

    private int id;
    private String transType;
    private String payTime;
    private long amount;
    /**
     * balance is stored on its own; nothing here recomputes it from amount.
     */
    private long balance;
    private String type;

    public long getAmount() {
        return amount;
    }

    public long getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getTransType() {
        return transType;
    }

    public String getType() {
        return type;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
