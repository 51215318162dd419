/*
 * Reserves space around each RecyclerView item and, in onDraw, paints a thin rectangle just below
 * every visible child except the last, narrowed horizontally. All sizes arrive in dp and are
 * converted to pixels once, in the constructor. The one-value constructor applies the same inset
 * on both sides, while the two-value constructor sets separate start and end offsets and switches
 * off useStartInset.
 */
package com.renrano.gb.view.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrano.gb.R;

public class DividerDecoration extends RecyclerView.ItemDecoration{
    private int startInset,startOffset,endOffset;
    private Context context;
    private Paint paint;
    private boolean useStartInset=true;


    private int dividerHeight;

    /**
     * startInset is in dp and is applied on both left and right; e.g. 16 dp at density 2 gives 32
     * px off each side.
     */
    public DividerDecoration(Context context,float startInset){
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(ContextCompat.getColor(this.context, R.color.wrapperDividerColor));
        // The height is 0.5 dp cast to int; at density 3 that is 1.5 px, truncated to 1.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics());
        this.startInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startInset, context.getResources().getDisplayMetrics());
    }

    public DividerDecoration(Context context,float startOffset,float endOffset){
        useStartInset = false;
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(ContextCompat.getColor(this.context, R.color.wrapperDividerColor));
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics());
        this.startOffset =(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startOffset, context.getResources().getDisplayMetrics());
        this.endOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, endOffset, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The divider height is reserved both above and below every item, including the first and
        // last.
        int offset = dividerHeight;
        outRect.set(0, offset , 0, offset);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawDividers(canvas, parent, state);
    }

    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        // The loop stops at childCount - 1, so nothing is drawn under the last visible child, and
        // nothing at all with zero or one child.
        for (int i = 0; i < childCount -1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin, using its laid-out bottom
            // edge.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;

            Rect rect;
            if(useStartInset){
                rect = new Rect(left +startInset , top, right-startInset, bottom);
            }else{
                rect = new Rect(left + startOffset, top, right-endOffset, bottom);
            }

            c.drawRect(rect, this.paint);
        }
    }
}
