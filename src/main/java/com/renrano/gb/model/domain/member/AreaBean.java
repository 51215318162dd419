/*
 * Tree node for a picker. Each node has a label, an int value and a list of child AreaBean nodes,
 * so deeper levels are reached by following children.
 */
package com.renrano.gb.model.domain.member;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AreaBean implements IPickerViewData{
    private String text;
    private int value;
    /**
     * Null until setChildren runs, so code walking the tree should check before descending.
     */
    private List<AreaBean> children;

    public List<AreaBean> getChildren() {
        return children;
    }

    /**
     * Implements the picker library's IPickerViewData hook; the class has no getText, so this is
     * the only way to read the label back.
     */
    @Override
    public String getPickerViewText() {
        return text;
    }

    public int getValue() {
        return value;
    }

    public void setChildren(List<AreaBean> children) {
        this.children = children;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
