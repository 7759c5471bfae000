/*
 * A picker tab that shows the building images from the assets in a grid and returns the tapped
 * image's asset path to the caller. The same buildLogos array feeds the FragmetsGridAdapter and
 * resolves the clicked position, so each thumbnail and its returned path always match. A tap
 * stores the path in the static Util.LOGOINDEX, puts it in the "LOGOINDEX" extra, sets result code
 * 1 and finishes the host activity.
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
import android.widget.GridView;

import com.torrora.moor.logomaker.R;
import com.torrora.moor.logomaker.Util;

public class BuildingsFragment extends Fragment{

    GridView sad_gridview;

    /**
     * Entry i is both the image drawn at grid position i and the path returned for it, e.g.
     * position 9 gives "buildings/building_10.png".
     */
    String[]buildLogos={
            "buildings/building_1.png",
            "buildings/building_2.png",
            "buildings/building_3.png",
            "buildings/building_4.png",
            "buildings/building_5.png",
            "buildings/building_6.png",
            "buildings/building_7.png",
            "buildings/building_8.png",
            "buildings/building_9.png",
            "buildings/building_10.png",
            "buildings/building_11.png",
            "buildings/building_12.png",
            "buildings/building_13.png",
            "buildings/building_14.png",
            "buildings/building_15.png",
            "buildings/building_16.png",
            "buildings/building_17.png",
            "buildings/building_18.png",
            "buildings/building_19.png",
            "buildings/building_20.png",
            "buildings/building_21.png",
            "buildings/building_22.png",
            "buildings/building_23.png",
            "buildings/building_24.png",
            "buildings/building_25.png",
            "buildings/building_26.png",
            "buildings/building_27.png",
            "buildings/building_28.png",
            "buildings/building_29.png",
            "buildings/building_30.png",
            "buildings/building_31.png",
            "buildings/building_32.png",
            "buildings/building_33.png",
            "buildings/building_34.png",
            "buildings/building_35.png",
            "buildings/building_36.png",
            "buildings/building_37.png",
            "buildings/building_38.png",
            "buildings/building_39.png",
            "buildings/building_40.png",




    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        // The grid id comes from the layout that all the logo tabs share, so each tab inflates its
        // own copy of it.
        sad_gridview=(GridView)rootView.findViewById(R.id.sad_gridview);

        FragmetsGridAdapter fragmetsGridAdapter=new FragmetsGridAdapter(getActivity(),buildLogos);
        sad_gridview.setAdapter(fragmetsGridAdapter);

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The position always falls inside buildLogos because the adapter's count is this
                // array's length.
                Util.LOGOINDEX=buildLogos[pos];
                Intent intent=new Intent();
                intent.putExtra("LOGOINDEX",Util.LOGOINDEX);
                // Setting the result before finish() is needed so the result is delivered when the
                // activity closes.
                getActivity().setResult(1,intent);
                getActivity().finish();
            }
        });

        return rootView;

    }
}
