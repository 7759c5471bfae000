/*
 * Builds a fixed-size sticker as a FrameLayout whose children are, in order, the content view, a
 * grey outline over it, and two handle images pinned to opposite corners. Content and outline are
 * inset by half a handle, so each handle sits centred on a corner of the outline. Dragging the
 * body moves the whole view through setX and setY, while dragging the resize handle changes its
 * layout size down to a minimum; both gestures use the shared lastX and lastY.
 * setControlsVisibility shows or hides the outline and both handles together.
 */
package com.torrora.moor.logomaker.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torrora.moor.logomaker.R;

/**
 * The common part of a sticker in the logo area: its image or text inside a border, a handle at
 * the top left that deletes the sticker and one at the bottom right that resizes it when dragged.
 * Dragging the sticker itself moves it. A new sticker shows its controls, and so does a touch.
 */
public abstract class StickerView<V extends View> extends FrameLayout {

    /**
     * All in dp, turned into pixels by dp(); at density 2 the sticker starts at 280 by 280 px.
     */
    private static final int SIZE_DP = 140, HANDLE_DP = 28, MIN_SIZE_DP = 60;

    /** The image or text that the sticker shows. */
    protected final V mainView;
    private final View border;
    private final ImageView deleteHandle, resizeHandle;
    /**
     * Raw screen position of the last event, used for every delta so the arithmetic stays right
     * while the sticker itself moves under the finger.
     */
    private float lastX, lastY;

    protected StickerView(Context context, V mainView) {
        super(context);
        this.mainView = mainView;
        setLayoutParams(new ViewGroup.LayoutParams(dp(SIZE_DP), dp(SIZE_DP)));
        // Half a handle, 14 dp: the content is inset so each handle overlaps one corner of it.
        int inset = dp(HANDLE_DP) / 2;
        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inner.setMargins(inset, inset, inset, inset);
        addView(mainView, inner);

        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), Color.GRAY);
        border = new View(context);
        border.setBackground(frame);
        // A copy of the content's params, so the outline has the same margins without sharing one
        // object.
        addView(border, new LayoutParams(inner));

        deleteHandle = addHandle(R.drawable.sticker_delete, Gravity.TOP | Gravity.LEFT);
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        resizeHandle = addHandle(R.drawable.sticker_resize, Gravity.BOTTOM | Gravity.RIGHT);
        resizeHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only moves resize; the down event just records the starting position below. A
                // drag from raw x 100 to 130 adds 30 px to the width, and each side stops at 60
                // dp.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.width = Math.max(dp(MIN_SIZE_DP), params.width + (int) (event.getRawX() - lastX));
                    params.height = Math.max(dp(MIN_SIZE_DP), params.height + (int) (event.getRawY() - lastY));
                    setLayoutParams(params);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }

    private ImageView addHandle(int drawable, int gravity) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(drawable);
        // The gravity pins the handle to its corner of the full sticker, outside the inset
        // content.
        addView(handle, new LayoutParams(dp(HANDLE_DP), dp(HANDLE_DP), gravity));
        return handle;
    }

    private int dp(int value) {
        // Rounds to whole pixels: 28 dp at density 1.5 gives 42 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on the body brings back the controls, and the down event sets the reference
        // point for the moves that follow.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setControlsVisibility(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because the event's local coordinates shift as the view
            // moves.
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setControlsVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        border.setVisibility(visibility);
        deleteHandle.setVisibility(visibility);
        resizeHandle.setVisibility(visibility);
    }
}
