/*
 * Supplies rows for a list in which each row shows text in a different font loaded from the app's
 * assets. The row count comes from the fontFace path array rather than from items held by the
 * ArrayAdapter, and getView maps each position straight to the path at that index. Rows are
 * recycled through a ViewHolder kept as the view's tag, and the typeface is applied again on every
 * bind.
 */
package com.torrora.moor.logomaker.horizontallistview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torrora.moor.logomaker.R;

public class CustomArrayAdapter extends ArrayAdapter<Integer> {


    /**
     * Taken from the context once in the constructor and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    /**
     * Holds the typeface from the most recent getView call and is overwritten on each bind.
     */
    Typeface customFont;
    Context mContext;


    /**
     * Asset paths indexed by list position, so position 0 loads "fonts/font_1.ttf" and position 4
     * loads "fonts/font_5.ttf"; adding or removing an entry changes the row count too.
     */
    String []fontFace={
            "fonts/font_1.ttf",
            "fonts/font_2.otf",
            "fonts/font_3.otf",
            "fonts/font_4.TTF",
            "fonts/font_5.ttf",
            "fonts/font_6.ttf",
            "fonts/font_7.ttf",
            "fonts/font_8.TTF",
            "fonts/font_9.ttf",
            "fonts/font_10.ttf",
            "fonts/font_11.ttf",
            "fonts/font_12.ttf",
            "fonts/font_13.ttf",
            "fonts/font_14.ttf",
            "fonts/font_15.TTF",
            "fonts/font_16.ttf",
            "fonts/font_17.ttf",
            "fonts/font_18.ttf",
            "fonts/font_19.ttf",
            "fonts/font_20.ttf",
            "fonts/font_21.ttf",
            "fonts/font_22.ttf",
            "fonts/font_23.ttf",
            "fonts/font_24.ttf",
            "fonts/font_25.ttf",
            "fonts/font_26.TTF",
            "fonts/font_27.ttf",
            "fonts/font_29.TTF",
            "fonts/font_30.TTF",
            "fonts/font_31.TTF",
            "fonts/font_32.ttf",
            "fonts/font_33.ttf",
            "fonts/font_34.ttf",
            "fonts/font_35.TTF",
            "fonts/font_36.ttf",
            "fonts/font_37.TTF",
            "fonts/font_38.TTF",
            "fonts/font_39.otf",
            "fonts/font_40.ttf",
            "fonts/font_41.otf",
            "fonts/font_42.ttf",
            "fonts/font_43.ttf",
            "fonts/font_44.ttf",
            "fonts/font_45.ttf",
            "fonts/font_46.ttf"

    };
    
    public CustomArrayAdapter(Context context) {
        super(context, R.layout.custom_data_view);
        mContext=context;
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
    }

    @Override
    public int getCount() {
        // Overriding the count makes the list show one row per font path even though no items were
        // added to the underlying ArrayAdapter.
        return fontFace.length;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) 
    {
    	ViewHolder holder;
    	// A null convertView means no recycled row is available, so a new one is inflated and its
    	// TextView cached in a holder tag; recycled rows reuse that holder and skip findViewById.
    	if (convertView == null) 
    	{
    		convertView = mInflater.inflate(R.layout.custom_data_view, parent, false);

			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
    	}
    	else 
    	{
    		holder = (ViewHolder) convertView.getTag();
    	}

        // The font is set on every bind, because a recycled view may still carry the font of
        // another position; only the typeface changes, and the text stays as the layout gives it.
        customFont=Typeface.createFromAsset(mContext.getAssets(), fontFace[position]);
        holder.textView.setTypeface(customFont);
    	
        return convertView;
    }
    
    private static class ViewHolder {
		public TextView textView;
	}
}
