/*
 * Image view that draws its picture, then covers the whole view with a vertical gradient. The
 * gradient runs from transparent at the top, through the sixtyWhite color at 20% of the height, to
 * the background color at the bottom, so the image fades into the page.
 */
package com.renrano.gb.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.renrano.gb.R;

public class SocialHomeHeadImage extends AppCompatImageView {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    LinearGradient fadeGradient;

    public SocialHomeHeadImage(Context context) {
        super(context);
    }

    public SocialHomeHeadImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialHomeHeadImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once on the first draw from the size at that moment, then reused; CLAMP extends
        // the end colors past the endpoints.
        if (fadeGradient == null) {
            fadeGradient = new LinearGradient(getWidth()/2, 0, getWidth()/2, getHeight(),
                    new int[] {
                            ContextCompat.getColor(getContext(), R.color.transparent),
                            ContextCompat.getColor(getContext(), R.color.sixtyWhite),
                            ContextCompat.getColor(getContext(), R.color.wrapperColorBackground)
                    },
                    new float[] {
                            0.0f, 0.2f, 1.0f
                    }, Shader.TileMode.CLAMP);
        }

        paint.setShader(fadeGradient);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
