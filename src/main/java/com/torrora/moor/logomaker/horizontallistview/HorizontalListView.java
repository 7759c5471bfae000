/*
 * Lays an adapter's rows out left to right and scrolls them sideways with a GestureDetector.
 * setAdapter registers a data observer and builds every row at once through fillRows, so any data
 * change rebuilds all rows and returns to the start. onLayout then measures the rows, places them
 * end to end and records the total width that bounds scrolling. Every touch goes to the gesture
 * detector: a drag moves the scroll position within that bound, and a tap maps its x plus the
 * current scroll onto the row under it and reports that row with performItemClick.
 */
package com.torrora.moor.logomaker.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows its adapter's rows side by side, scrolls sideways when dragged, and hands a tap on a row
 * to the OnItemClickListener with that row's view and position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /**
     * Null until setAdapter is called; fillRows reads it directly, and the observer that also
     * calls fillRows is only registered once an adapter is set.
     */
    private ListAdapter mAdapter;
    /**
     * Sum of the row widths from the last onLayout; the furthest scroll is this minus the list's
     * own width, floored at 0.
     */
    private int mContentWidth;
    /**
     * Kept as a float so small drag distances add up, and rounded only when handed to scrollTo.
     */
    private float mScrollPos;
    private final GestureDetector mGestureDetector;

    /**
     * A data change rebuilds every row and resets the scroll to the start.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All of the list's gesture handling lives in these callbacks, fed by onTouchEvent.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report scrolls and
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so moving the finger left
                // scrolls further right. With content 1000 px wide in a 400 px list, max is 600;
                // at 580 a distance of 50 clamps to 600, and a negative total clamps to 0.
                int max = Math.max(0, mContentWidth - getWidth());
                mScrollPos = Math.max(0, Math.min(mScrollPos + distanceX, max));
                scrollTo(Math.round(mScrollPos), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Rows keep their content positions while the list scrolls, so the tap is shifted
                // by the scroll: at scroll 200 a tap at x 1 tests content x 201.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index doubles as the adapter position because fillRows adds
                        // exactly one child per position, in order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        // The adapter must not be null; it is registered before the rows are built, so later
        // changes also rebuild.
        mAdapter.registerDataSetObserver(mDataObserver);
        fillRows();
    }

    private void fillRows() {
        // The InLayout variants add and remove without a layout request per child; the single
        // requestLayout at the end covers them all.
        removeAllViewsInLayout();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No view is passed in for reuse, so every row is a fresh view from the adapter.
            View row = mAdapter.getView(i, null, this);
            LayoutParams params = row.getLayoutParams();
            // Rows without their own params take their natural width and the list's full height.
            addViewInLayout(row, -1, params != null ? params
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        }
        // The old offset may lie past the end of the new rows, so scrolling restarts at 0.
        mScrollPos = 0;
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Width is unspecified so each row takes its natural width; height is capped at the
            // list's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
            // Every row is top-aligned at y 0 and starts where the previous one ended.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        mContentWidth = x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public View getSelectedView() {
        // This list keeps no selection, so there is no selected view and setSelection does
        // nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
