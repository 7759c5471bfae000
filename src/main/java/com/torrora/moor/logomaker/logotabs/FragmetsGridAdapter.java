/*
 * Shows one image per asset path in a grid, decoding the asset into a bitmap each time a cell is
 * requested. The constructor stores the context, the path array and an inflater from the context.
 * The grid then asks getCount for the number of cells and getView for each cell's image.
 */
package com.torrora.moor.logomaker.logotabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class FragmetsGridAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Asset-relative paths, one per cell, in cell order.
     */
    String[] logoPaths;


    public FragmetsGridAdapter(Context applicationContext, String[] logoPaths) {
        this.context = applicationContext;
        this.logoPaths = logoPaths;

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One cell per path, so an empty array gives an empty grid.
        return logoPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @SuppressLint("NewApi")
    @Override
    public View getView(final int pos, View view, ViewGroup parent) {

        // A new ImageView is built on every call, and the passed-in view is not reused.
        ImageView imageView = new ImageView(context);
        InputStream is = null;
        try {
            is = context.getAssets().open(logoPaths[pos]);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stream is decoded before it is closed, because decoding reads from the open stream.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            // The stream stays null if the asset could not be opened, so closing is skipped in
            // that case.
            if (is != null)
                is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(bitmap);

        return imageView;

    }

    private static class ViewHolder {
        public ImageView imgView;

    }

}
