/*
 * Fills one picker page with a grid of six drawable logos and returns the tapped one to whoever
 * started the picker. The grid's adapter creates a new ImageView for each cell from the drawable
 * id at that position. A tap stores "1" in the shared Util.LOGOINDEX, puts it and the id into the
 * result intent with result code 1, and finishes the host activity.
 */
package com.torrora.moor.logomaker.logotabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.torrora.moor.logomaker.R;
import com.torrora.moor.logomaker.Util;

/**
 * Tab showing logos drawn from drawable resources. A tap hands back LOGOINDEX "1" with the
 * drawable's id in "value" and closes the activity.
 */
public class log extends Fragment {

    GridView sad_gridview;
    Integer[] drawableLogos = { R.drawable.logo_1, R.drawable.logo_2, R.drawable.logo_3,
            R.drawable.logo_4, R.drawable.logo_5, R.drawable.logo_6 };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview = (GridView) rootView.findViewById(R.id.sad_gridview);
        // The layout resource 0 is never inflated because getView is overridden, and the view
        // offered for reuse is ignored.
        sad_gridview.setAdapter(new ArrayAdapter<Integer>(getActivity(), 0, drawableLogos) {
            @Override
            public View getView(int pos, View view, ViewGroup parent) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(drawableLogos[pos]);
                return imageView;
            }
        });

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Util.LOGOINDEX = "1";
                Intent intent = new Intent();
                intent.putExtra("LOGOINDEX", Util.LOGOINDEX);
                // The cast unboxes the Integer, so the id travels as an int extra.
                intent.putExtra("value", (int) drawableLogos[pos]);
                // The result code is 1, not RESULT_OK.
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });

        return rootView;
    }
}
