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

/**
 * A picker tab that shows the social logo images from the assets in a grid and passes the tapped
 * image's asset path back to the caller. onCreateView builds a FragmetsGridAdapter over
 * socialLogos and resolves clicks against that same array. The chosen path is kept in the static
 * Util.LOGOINDEX and sent as the "LOGOINDEX" extra with result code 1, then the host activity
 * finishes.
 */
public class SocialFragment extends Fragment{

    GridView sad_gridview;
    /**
     * Entry order is grid order, so the last cell, position 22, returns "Social/social_23.png".
     */
    String[]socialLogos={

            "Social/social_1.png",
            "Social/social_2.png",
            "Social/social_3.png",
            "Social/social_4.png",
            "Social/social_5.png",
            "Social/social_6.png",
            "Social/social_7.png",
            "Social/social_8.png",
            "Social/social_9.png",
            "Social/social_10.png",
            "Social/social_11.png",
            "Social/social_12.png",
            "Social/social_13.png",
            "Social/social_14.png",
            "Social/social_15.png",
            "Social/social_16.png",
            "Social/social_17.png",
            "Social/social_18.png",
            "Social/social_19.png",
            "Social/social_20.png",
            "Social/social_21.png",
            "Social/social_22.png",
            "Social/social_23.png",


    };


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview=(GridView)rootView.findViewById(R.id.sad_gridview);

        FragmetsGridAdapter fragmetsGridAdapter=new FragmetsGridAdapter(getActivity(),socialLogos);
        sad_gridview.setAdapter(fragmetsGridAdapter);

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // The same array backs the adapter, so the index is always in range and matches
                // the thumbnail.
                Util.LOGOINDEX=socialLogos[pos];
                Intent intent=new Intent();
                intent.putExtra("LOGOINDEX",Util.LOGOINDEX);
                // The result is set before finish() so the caller receives it when the activity
                // closes.
                getActivity().setResult(1,intent);
                getActivity().finish();
            }
        });


        return rootView;

    }
}
