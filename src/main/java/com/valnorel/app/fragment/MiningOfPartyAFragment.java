/*
 * Inflates a fixed layout into the container without attaching it, and has no other behaviour.
 */
package com.valnorel.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnorel.app.R;

public class MiningOfPartyAFragment extends Fragment{

    public MiningOfPartyAFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mining_ofparty_a, container, false);

        return view;
    }

}
