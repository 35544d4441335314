/*
 * Fragment that only inflates the demo scale layout and adds no behavior of its own.
 */
package com.nordabex.android.student.ui.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.student.R;

public class DemoScaleFragment extends Fragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with a null parent, so the layout_ attributes on the layout's root are ignored.
        return inflater.inflate(R.layout.activity_demo_scale, null);
    }
}
