/*
 * Computes per-item spacing for a RecyclerView from dp values converted to pixels, taking a linear
 * or grid path based on the layout manager. Gaps between items are split in half, so two
 * neighbours together produce the full spacing. includeEdge decides whether outer edges receive
 * edge spacing or nothing. Full-span grid items get no offsets. The adapter's item count is read
 * on each call and cached in a field for the two helper methods.
 */
package com.renrano.gb.view.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int startEdgeSpacing;
    private int endEdgeSpacing;
    private int topEdgeSpacing;
    private int bottomEdgeSpacing;
    private boolean includeEdge;
    private int itemCount;

    public SpacingDecoration(Context context,float horizontalSpacing,float verticalSpacing,boolean includeEdge) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacing, displayMetrics);
        this.verticalSpacing = (int)  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacing, displayMetrics);
        if(includeEdge){
            // This constructor derives the start and end edges as half the horizontal gap; the top
            // and bottom edge spacing stay 0.
            this.startEdgeSpacing = this.horizontalSpacing/2;
            this.endEdgeSpacing = this.horizontalSpacing/2;
        }
        this.includeEdge = includeEdge;
    }

    public SpacingDecoration(Context context,float horizontalSpacing,float verticalSpacing,float startEdgeSpacing,float endEdgeSpacing,boolean includeEdge){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacing, displayMetrics);
        this.verticalSpacing = (int)  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacing, displayMetrics);
        this.startEdgeSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startEdgeSpacing, displayMetrics);
        this.endEdgeSpacing = (int)  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, endEdgeSpacing, displayMetrics);
        if(includeEdge){
            // Here start and end edges come from the arguments whatever includeEdge is, while top
            // and bottom edges get half the vertical gap only when includeEdge is set.
            this.topEdgeSpacing = this.verticalSpacing/2;
            this.bottomEdgeSpacing = this.verticalSpacing/2;
        }
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is cached because both helpers compare positions against it; an adapter must
        // already be attached when offsets are requested.
        itemCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean isLinear = (layoutManager instanceof LinearLayoutManager);
        int spanCount = 1;
        // GridLayoutManager extends LinearLayoutManager, so only the span count tells grid from
        // list here. One span on a LinearLayoutManager takes the linear path, which casts to it.
        if(layoutManager instanceof GridLayoutManager){
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if(layoutManager instanceof StaggeredGridLayoutManager){
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        int childPosition = parent.getChildAdapterPosition(view);
        // Columns are derived from position alone; e.g. position 7 with 3 spans is column 1.
        int column = childPosition%spanCount;
        //线性布局
        if(isLinear && spanCount==1){
            applyLinearOffsets(layoutManager, outRect, childPosition);
        }else{//网格布局
            //跳过 SpanSize = spanCount 的子view
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if(layoutParams instanceof GridLayoutManager.LayoutParams){
                GridLayoutManager.LayoutParams gridLayoutParams = (GridLayoutManager.LayoutParams) layoutParams;
                if(gridLayoutParams.getSpanSize() == spanCount){
                    return;
                }
            }else if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams && ((StaggeredGridLayoutManager.LayoutParams) layoutParams).isFullSpan()){
                return;
            }
            applyGridOffsets(outRect, childPosition, column, spanCount);
        }
    }

    private void applyGridOffsets(Rect outRect, int childPosition, int column, int spanCount) {
        // Column 0 gets the start edge or nothing outside and half a gap inside, the last column
        // mirrors this, and middle columns get half a gap on both sides; e.g. 16 px spacing, 3
        // spans and the first constructor with includeEdge gives 8 px left and right in every
        // column.
        if(column==0){
            if(includeEdge){
                outRect.left = startEdgeSpacing;
            }
            outRect.right = (int)(horizontalSpacing/2);
        }else if(column == spanCount-1){
            outRect.left = (int)(horizontalSpacing/2);
            if(includeEdge){
                outRect.right = endEdgeSpacing;
            }
        }else{
            outRect.left = horizontalSpacing/2;
            outRect.right = horizontalSpacing/2;
        }

        if(includeEdge){
            // Rows are inferred from positions: the first spanCount positions take the top value
            // and positions from itemCount - spanCount on take the bottom value; e.g. with 10
            // items and 3 spans, positions 0 to 2 are top and 7 to 9 are bottom.
            outRect.top = childPosition<spanCount?topEdgeSpacing:(int)(verticalSpacing/2);
            outRect.bottom = childPosition>=(itemCount-spanCount)?bottomEdgeSpacing:verticalSpacing/2;
        }else{
            outRect.top = childPosition<spanCount?0:(int)(verticalSpacing/2);
            outRect.bottom = childPosition>=(itemCount-spanCount)?0:verticalSpacing/2;

        }
    }

    private void applyLinearOffsets(RecyclerView.LayoutManager layoutManager,Rect outRect,int childPosition){
        // Orientation only matters without includeEdge; with it, all four sides get half gaps and
        // the first and last items get edge spacing on the left and right, whatever the
        // orientation.
        boolean isHorizontal = ((LinearLayoutManager)layoutManager).getOrientation()==LinearLayoutManager.HORIZONTAL?true:false;
        if(includeEdge){
            outRect.top = verticalSpacing/2;
            outRect.bottom = verticalSpacing/2;
            outRect.left = horizontalSpacing/2;
            outRect.right = horizontalSpacing/2;
            if(childPosition==0){
                outRect.left = startEdgeSpacing;
            }
            if (childPosition == (itemCount - 1)) {
                outRect.right = endEdgeSpacing;
            }
        }else{
            // Without edges only the inner sides along the scroll axis get half a gap, so the
            // first item has no leading offset and the last none trailing; e.g. 3 vertical items
            // with 10 px spacing get tops 0, 5, 5 and bottoms 5, 5, 0.
            if(childPosition>0){
                if(isHorizontal){
                    outRect.left = (int)(horizontalSpacing/2);
                }else{
                    outRect.top = (int)(verticalSpacing/2);
                }
            }
            if(childPosition<(itemCount-1)){
                if(isHorizontal){
                    outRect.right = (int)(horizontalSpacing/2);
                }else{
                    outRect.bottom = (int)(verticalSpacing/2);
                }
            }
        }
    }
}
