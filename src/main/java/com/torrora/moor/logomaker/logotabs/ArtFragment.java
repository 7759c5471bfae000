/*
 * One tab of a logo picker: it shows art images from the assets in a grid and, when one is tapped,
 * hands that image's asset path back as the activity result. onCreateView inflates the shared grid
 * layout, wraps artLogos in a FragmetsGridAdapter and registers a click listener that looks up the
 * tapped position in the same array. The chosen path is written both to the static Util.LOGOINDEX
 * and to the "LOGOINDEX" intent extra before the host activity finishes.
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

public class ArtFragment extends Fragment{

    GridView sad_gridview;
    String[]loveIcons={};
    /**
     * Grid position i shows and returns entry i, so position 0 is "Art/art_1.png" and position 59
     * is "Art/art_60.png"; because the adapter and the listener both index this array, reordering
     * it moves the thumbnail and the returned path together.
     */
    String[]artLogos={

            "Art/art_1.png",
            "Art/art_2.png",
            "Art/art_3.png",
            "Art/art_4.png",
            "Art/art_5.png",
            "Art/art_6.png",
            "Art/art_7.png",
            "Art/art_8.png",
            "Art/art_9.png",
            "Art/art_10.png",
            "Art/art_11.png",
            "Art/art_12.png",
            "Art/art_13.png",
            "Art/art_14.png",
            "Art/art_15.png",
            "Art/art_16.png",
            "Art/art_17.png",
            "Art/art_18.png",
            "Art/art_19.png",
            "Art/art_20.png",
            "Art/art_21.png",
            "Art/art_22.png",
            "Art/art_23.png",
            "Art/art_24.png",
            "Art/art_25.png",
            "Art/art_26.png",
            "Art/art_27.png",
            "Art/art_28.png",
            "Art/art_29.png",
            "Art/art_30.png",
            "Art/art_31.png",
            "Art/art_32.png",
            "Art/art_33.png",
            "Art/art_34.png",
            "Art/art_35.png",
            "Art/art_36.png",
            "Art/art_37.png",
            "Art/art_38.png",
            "Art/art_39.png",
            "Art/art_40.png",
            "Art/art_41.png",
            "Art/art_42.png",
            "Art/art_43.png",
            "Art/art_44.png",
            "Art/art_45.png",
            "Art/art_46.png",
            "Art/art_47.png",
            "Art/art_48.png",
            "Art/art_49.png",
            "Art/art_50.png",
            "Art/art_51.png",
            "Art/art_52.png",
            "Art/art_53.png",
            "Art/art_54.png",
            "Art/art_55.png",
            "Art/art_56.png",
            "Art/art_57.png",
            "Art/art_58.png",
            "Art/art_59.png",
            "Art/art_60.png",



    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview=(GridView)rootView.findViewById(R.id.sad_gridview);

        FragmetsGridAdapter fragmetsGridAdapter=new FragmetsGridAdapter(getActivity(),artLogos);
        sad_gridview.setAdapter(fragmetsGridAdapter);

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // The position indexes artLogos directly, which holds because the adapter was
                // built on the same array. The value is also stored statically so code reading
                // Util.LOGOINDEX sees it without reading the intent.
                Util.LOGOINDEX=artLogos[pos];
                Intent intent=new Intent();
                intent.putExtra("LOGOINDEX",Util.LOGOINDEX);
                // Result code 1 with the extra reaches only a caller that started this activity
                // for a result, and finish() closes the picker right after.
                getActivity().setResult(1,intent);
                getActivity().finish();
            }
        });


        return rootView;

    }
}
