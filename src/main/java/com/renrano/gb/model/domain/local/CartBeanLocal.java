/*
 * Wraps one CartGoodBean with three values the bean itself lacks: a delete flag, a selected flag
 * and a newQty count. Nothing here links them, so newQty never changes the wrapped bean's count.
 * Until the setters run, the flags are false, newQty is 0 and the bean reference is null.
 */
package com.renrano.gb.model.domain.local;

import com.renrano.gb.model.domain.member.CartGoodBean;

public class CartBeanLocal {
    private boolean delete;
    private boolean selected;
    private int newQty;
    private CartGoodBean mCartGoodBean;

    public CartGoodBean getCartGoodBean() {
        return mCartGoodBean;
    }

    /**
     * getDelete and isDelete read the same field, as do getSelected and isSelected, so either
     * accessor reflects the last setter call.
     */
    public boolean getDelete() {
        return delete;
    }

    /**
     * Never derived from mCartGoodBean's count; a caller that wants the two equal has to copy the
     * value in with setNewQty.
     */
    public int getNewQty() {
        return newQty;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCartGoodBean(CartGoodBean cartGoodBean) {
        mCartGoodBean = cartGoodBean;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setNewQty(int newQty) {
        this.newQty = newQty;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
