/*
 * A picker tab that shows the 3D logo images from the assets in a grid and returns the tapped
 * one's asset path. The threeDeelogos array feeds a FragmetsGridAdapter and also resolves the
 * click, so the grid order and the returned paths are the same. A tap writes the path to the
 * static Util.LOGOINDEX and the "LOGOINDEX" extra, sets result code 1 and finishes the host
 * activity.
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

public class ThreeDeeFragment extends Fragment{

    GridView sad_gridview;
    /**
     * Grid order is the order written here and does not follow the numbers in the file names:
     * positions 0 to 14 are d3l_51 to d3l_65, positions 15 to 33 are d3l_71 to d3l_89, position 34
     * is "ThreeDee/l.png", and positions 35 to 69 are d_1 to d_35. Tapping position 35 therefore
     * returns "ThreeDee/d_1.png", and any insertion shifts every later position.
     */
    String[]threeDeelogos={

            "ThreeDee/d3l_51.png",
            "ThreeDee/d3l_52.png",
            "ThreeDee/d3l_53.png",
            "ThreeDee/d3l_54.png",
            "ThreeDee/d3l_55.png",
            "ThreeDee/d3l_56.png",
            "ThreeDee/d3l_57.png",
            "ThreeDee/d3l_58.png",
            "ThreeDee/d3l_59.png",
            "ThreeDee/d3l_60.png",
            "ThreeDee/d3l_61.png",
            "ThreeDee/d3l_62.png",
            "ThreeDee/d3l_63.png",
            "ThreeDee/d3l_64.png",
            "ThreeDee/d3l_65.png",
            "ThreeDee/d3l_71.png",
            "ThreeDee/d3l_72.png",
            "ThreeDee/d3l_73.png",
            "ThreeDee/d3l_74.png",
            "ThreeDee/d3l_75.png",
            "ThreeDee/d3l_76.png",
            "ThreeDee/d3l_77.png",
            "ThreeDee/d3l_78.png",
            "ThreeDee/d3l_79.png",
            "ThreeDee/d3l_80.png",
            "ThreeDee/d3l_81.png",
            "ThreeDee/d3l_82.png",
            "ThreeDee/d3l_83.png",
            "ThreeDee/d3l_84.png",
            "ThreeDee/d3l_85.png",
            "ThreeDee/d3l_86.png",
            "ThreeDee/d3l_87.png",
            "ThreeDee/d3l_88.png",
            "ThreeDee/d3l_89.png",
            "ThreeDee/l.png","ThreeDee/d_1.png",
            "ThreeDee/d_2.png",
            "ThreeDee/d_3.png",
            "ThreeDee/d_4.png",
            "ThreeDee/d_5.png",
            "ThreeDee/d_6.png",
            "ThreeDee/d_7.png",
            "ThreeDee/d_8.png",
            "ThreeDee/d_9.png",
            "ThreeDee/d_10.png",
            "ThreeDee/d_11.png",
            "ThreeDee/d_12.png",
            "ThreeDee/d_13.png",
            "ThreeDee/d_14.png",
            "ThreeDee/d_15.png",
            "ThreeDee/d_16.png",
            "ThreeDee/d_17.png",
            "ThreeDee/d_18.png",
            "ThreeDee/d_19.png",
            "ThreeDee/d_20.png",
            "ThreeDee/d_21.png",
            "ThreeDee/d_22.png",
            "ThreeDee/d_23.png",
            "ThreeDee/d_24.png",
            "ThreeDee/d_25.png",
            "ThreeDee/d_26.png",
            "ThreeDee/d_27.png",
            "ThreeDee/d_28.png",
            "ThreeDee/d_29.png",
            "ThreeDee/d_30.png",
            "ThreeDee/d_31.png",
            "ThreeDee/d_32.png",
            "ThreeDee/d_33.png",
            "ThreeDee/d_34.png",
            "ThreeDee/d_35.png",

    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.logos_fragment_layout, container, false);

        sad_gridview=(GridView)rootView.findViewById(R.id.sad_gridview);

        FragmetsGridAdapter fragmetsGridAdapter=new FragmetsGridAdapter(getActivity(),threeDeelogos);
        sad_gridview.setAdapter(fragmetsGridAdapter);

        sad_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The lookup uses the raw grid position, so it depends on the array order above
                // and not on the numbers in the file names.
                Util.LOGOINDEX=threeDeelogos[pos];
                Intent intent=new Intent();
                intent.putExtra("LOGOINDEX",Util.LOGOINDEX);
                getActivity().setResult(1,intent);
                // finish() follows setResult so the chosen path is delivered as the picker closes.
                getActivity().finish();
            }
        });

        return rootView;

    }
}
