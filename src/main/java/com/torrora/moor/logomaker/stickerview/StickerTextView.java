package com.torrora.moor.logomaker.stickerview;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.torrora.moor.logomaker.Util;

/**
 * A sticker that shows text in the colour held in Util.COLOR and, where a font was picked, in
 * Util.typeface. The text grows and shrinks with the sticker.
 */
public class StickerTextView extends StickerView<TextView> {

    public StickerTextView(Context context) {
        super(context, new TextView(context));
        mainView.setGravity(Gravity.CENTER);
        mainView.setTextColor(Util.COLOR);
        if (Util.typeface != null) {
            mainView.setTypeface(Util.typeface);
        }
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mainView,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    public void setText(String text) {
        mainView.setText(text);
    }
}
