/*
 * Shows a single notice image whose size is set in code when the screen opens.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.R;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.ivNotice)
    ImageView mIvNotice;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_notice, null);
    }

    @Override
    protected void initData() {
        // Fill the screen width and scale the height by a fixed ratio of 2.456.
        int width = DensityUtils.getScreenWidth(this);
        double newHeight = 2.456 * width;
        // Adding 0.5 before the int cast rounds the height to the nearest pixel: a width of 1081
        // gives 2654.936, then 2655.436, stored as 2655.
        newHeight += 0.5;

        // Reusing the existing layout params keeps the parent's params type, and setLayoutParams
        // makes the new size take effect.
        ViewGroup.LayoutParams layoutParams = mIvNotice.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) newHeight;
        mIvNotice.setLayoutParams(layoutParams);

    }
}
