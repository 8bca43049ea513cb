/*
 * Builds a card page from two child fragments that subclasses supply: getFragmentTop fills the
 * front container and getFragmentBottom fills the back one. The card registers itself as the
 * front's click listener, and each click flips the back between shown and gone.
 */
package com.lannelia.library.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garrino.com.cava.R;

/**
 * A card: the top fragment is the front, and tapping it opens or closes the bottom one.
 */
public abstract class ExpandingFragment extends Fragment implements View.OnClickListener {
    View back;

    public abstract Fragment getFragmentTop();

    public abstract Fragment getFragmentBottom();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.expanding_fragment, container, false);
        back = rootView.findViewById(R.id.back);
        rootView.findViewById(R.id.front).setOnClickListener(this);
        // Children are added only on first creation. After a restore, the child FragmentManager
        // recreates them itself, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.front, getFragmentTop())
                    .add(R.id.back, getFragmentBottom())
                    .commit();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        back.setVisibility(back.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
