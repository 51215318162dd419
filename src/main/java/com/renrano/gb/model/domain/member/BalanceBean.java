/*
 * Holds a long balance and a list of TransCoinListBean entries, each pairing a coin amount with a
 * money amount.
 */
package com.renrano.gb.model.domain.member;

import java.util.List;

public class BalanceBean {

    private long balance;
    private List<TransCoinListBean> transCoinList;

    public long getBalance() {
        return balance;
    }

    public List<TransCoinListBean> getTransCoinList() {
        return transCoinList;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setTransCoinList(List<TransCoinListBean> transCoinList) {
        this.transCoinList = transCoinList;
    }

    /**
     * Static nested, so entries are created without an outer BalanceBean; coin and money are
     * separate longs, and nothing here converts one into the other.
     */
    public static class TransCoinListBean {

        private long coin;
        private long money;

        public long getCoin() {
            return coin;
        }

        public long getMoney() {
            return money;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public void setMoney(long money) {
            this.money = money;
        }
    }
}
