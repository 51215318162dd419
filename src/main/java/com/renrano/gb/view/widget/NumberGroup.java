/*
 * Quantity stepper with minus and plus buttons around a number field; the number lives only in the
 * field's text and is parsed again on each read. The allowed range runs from 1 to the smaller of
 * buyMax and inventory. setNumber clamps into that range, plus stops at the cap and reports the
 * bound it hit through LimitListener, and NumChangeListener hears each step. Display options come
 * from the NumberGroup styleable attributes, read once while the view is built.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrano.gb.R;

public class NumberGroup extends LinearLayout implements View.OnClickListener {

    private TextView numberText;
    private ImageView minusButton;
    private LimitListener limitListener;
    private NumChangeListener numChangeListener;
    /**
     * Both bounds default to Integer.MAX_VALUE, which leaves them inactive.
     */
    private int inventory = Integer.MAX_VALUE;
    private int buyMax = Integer.MAX_VALUE;

    public NumberGroup(Context context) {
        this(context, null);
    }

    public NumberGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs);
    }

    private void notifyBuyMax() {
        if (limitListener != null) {
            limitListener.onBuyMaxReached(buyMax);
        }
    }

    private void setupView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.warpper_num_group, this);
        ImageView plus = (ImageView) findViewById(R.id.plus);
        plus.setOnClickListener(this);
        minusButton = (ImageView) findViewById(R.id.minus);
        minusButton.setOnClickListener(this);
        numberText = (TextView) findViewById(R.id.editNum);
        numberText.setOnClickListener(this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberGroup);
        boolean isEditable = array.getBoolean(R.styleable.NumberGroup_ng_editable, true);
        // -1 marks a size attribute as absent; only positive sizes override the inflated layout.
        int buttonWidth = array.getDimensionPixelSize(R.styleable.NumberGroup_ng_buttonWidth, -1);
        int textWidth = array.getDimensionPixelSize(R.styleable.NumberGroup_ng_textWidth, -1);
        int textSize = array.getDimensionPixelSize(R.styleable.NumberGroup_ng_textSize, -1);
        int textColor = array.getColor(R.styleable.NumberGroup_ng_textColor, Color.BLACK);
        array.recycle();

        setEditable(isEditable);
        numberText.setTextColor(textColor);
        if (textSize > 0) {
            // The attribute was read in pixels, so the unit is given as COMPLEX_UNIT_PX rather
            // than the default sp.
            numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (buttonWidth > 0) {
            LayoutParams param = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
            minusButton.setLayoutParams(param);
            plus.setLayoutParams(param);
        }
        if (textWidth > 0) {
            LayoutParams param = new LayoutParams(textWidth, LayoutParams.MATCH_PARENT);
            numberText.setLayoutParams(param);
        }
    }

    private void notifyInventory() {
        if (limitListener != null) {
            limitListener.onInventoryReached(inventory);
        }
    }

    private void setEditable(boolean isEditable) {
        if (isEditable) {
            numberText.setFocusable(true);
            // DigitsKeyListener restricts typing to digits; a null key listener makes the field
            // read-only.
            numberText.setKeyListener(new DigitsKeyListener());
        } else {
            numberText.setFocusable(false);
            numberText.setKeyListener(null);
        }
    }

    public NumberGroup setNumber(int num) {
        if (num < 1) {
            numberText.setText("1");
            return this;
        }
        // Example: with buyMax 5 and inventory 3, setNumber(10) shows 3, and setNumber(0) or any
        // negative value shows 1.
        numberText.setText(String.valueOf(Math.min(Math.min(buyMax, inventory), num)));
        return this;
    }

    public NumberGroup setOnLimitListener(LimitListener listener) {
        limitListener = listener;
        return this;
    }

    public NumberGroup setInventory(int inventory) {
        this.inventory = inventory;
        // Only a positive inventory below the current number lowers the shown value; zero or a
        // negative inventory leaves the text unchanged.
        if (this.inventory > 0 && this.inventory < getNumber()) {
            numberText.setText(String.valueOf(this.inventory));
        }
        return this;
    }

    public int getBuyMax() {
        return buyMax;
    }

    public int getInventory() {
        return inventory;
    }

    public int getNumber() {
        // Reading has a side effect: text that is empty or not an integer is reset to 1 before 1
        // is returned.
        try {
            return Integer.parseInt(numberText.getText().toString());
        } catch (NumberFormatException e) {
            numberText.setText("1");
            return 1;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int num = getNumber();
        if (id == R.id.minus) {
            if (num > 1) {
                numberText.setText(String.valueOf(num - 1));
                if (numChangeListener != null) {
                    numChangeListener.onNumChange(getNumber());
                }
            }
        } else if (id == R.id.plus) {
            // At or above the cap, the smaller bound is reported: inventory 3, buyMax 5 and number
            // 3 call onInventoryReached(3). When the two bounds are equal, onBuyMaxReached is
            // called.
            if (num >= Math.min(buyMax, inventory)) {
                if (inventory < buyMax) {
                    notifyInventory();
                } else {
                    notifyBuyMax();
                }
            } else {
                numberText.setText(String.valueOf(num + 1));
                if (numChangeListener != null) {
                    numChangeListener.onNumChange(getNumber());
                }
            }
        }
        // Runs after every click, including taps on the number field itself, so the greyed minus
        // icon shows exactly when the value is 1.
        minusButton.setImageResource(getNumber() == 1 ?
            R.drawable.ic_minus_unable : R.drawable.ic_minus);
    }

    public void setOnNumberChangerListener(NumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public interface LimitListener {
        void onInventoryReached(int inventory);

        void onBuyMaxReached(int buyMax);
    }

    public interface NumChangeListener {
        void onNumChange(int num);
    }
}
