/*
 * Wraps a new ImageView as the StickerView content and passes a resource id or a bitmap straight
 * to it; the border, handles, moving and resizing all come from StickerView.
 */
package com.torrora.moor.logomaker.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker that shows a logo image.
 */
public class StickerImageView extends StickerView<ImageView> {

    public StickerImageView(Context context) {
        super(context, new ImageView(context));
    }

    public void setImageResource(int resId) {
        mainView.setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mainView.setImageBitmap(bitmap);
    }
}
