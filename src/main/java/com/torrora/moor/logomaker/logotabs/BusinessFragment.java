/*
 * A picker tab that lists the business logo images from the assets in a grid; tapping one sends
 * its asset path back to whatever started the host activity. onCreateView hands businessLogos to a
 * FragmetsGridAdapter and uses the same array in the click listener. The path goes into the static
 * Util.LOGOINDEX and the "LOGOINDEX" extra before the result is set and the activity finishes.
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

public class BusinessFragment extends Fragment{

    GridView sad_gridview;
    String[]rainIcons={};
    /**
     * Grid order follows this array, so position 0 shows and returns "Business/bus_1.png" and
     * position 34 returns "Business/bus_35.png".
     */
    String[]businessLogos={

            "Business/bus_1.png",
            "Business/bus_2.png",
            "Business/bus_3.png",
            "Business/bus_4.png",
            "Business/bus_5.png",
            "Business/bus_6.png",
            "Business/bus_7.png",
            "Business/bus_8.png",
            "Business/bus_9.png",
            "Business/bus_10.png",
            "Business/bus_11.png",
            "Business/bus_12.png",
            "Business/bus_13.png",
            "Business/bus_14.png",
            "Business/bus_15.png",
            "Business/bus_16.png",
            "Business/bus_17.png",
            "Business/bus_18.png",
            "Business/bus_19.png",
            "Business/bus_20.png",
            "Business/bus_21.png",
            "Business/bus_22.png",
            "Business/bus_23.png",
            "Business/bus_24.png",
            "Business/bus_25.png",
            "Business/bus_26.png",
            "Business/bus_27.png",
            "Business/bus_28.png",
            "Business/bus_29.png",
            "Business/bus_30.png",
            "Business/bus_31.png",
            "Business/bus_32.png",
            "Business/bus_33.png",
            "Business/bus_34.png",
            "Business/bus_35.png",



    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview=(GridView)rootView.findViewById(R.id.sad_gridview);

        FragmetsGridAdapter fragmetsGridAdapter=new FragmetsGridAdapter(getActivity(),businessLogos);
        sad_gridview.setAdapter(fragmetsGridAdapter);

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

               // Reads from the same array that backs the adapter, so the returned path matches
               // the thumbnail that was tapped.
               Util.LOGOINDEX=businessLogos[pos];
                Intent intent=new Intent();
                intent.putExtra("LOGOINDEX",Util.LOGOINDEX);
                // Result code 1 is the value the caller has to test for to read the "LOGOINDEX"
                // extra.
                getActivity().setResult(1,intent);
                getActivity().finish();
            }
        });


        return rootView;

    }
}
