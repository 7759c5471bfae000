package com.torrora.moor.logomaker.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows every hue from left to right, each fading to black from top to bottom. A touch or a drag
 * picks the colour under the finger, which getColor() returns.
 */
public class ColorPicker extends View {

    private static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED };

    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private float markX = -1, markY;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3);
        markPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        if (markX >= 0) {
            canvas.drawCircle(markX, markY, 12, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        markX = Math.max(0, Math.min(event.getX(), getWidth()));
        markY = Math.max(0, Math.min(event.getY(), getHeight()));
        // The gradients mix red, green and blue linearly between their stops, which is exactly
        // the hue and value that these fractions give.
        color = Color.HSVToColor(new float[] { 360f * markX / getWidth(), 1,
                1 - markY / getHeight() });
        invalidate();
        return true;
    }

    public int getColor() {
        return color;
    }
}
