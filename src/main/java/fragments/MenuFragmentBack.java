/*
 * Back face of a menu card: shows the description string passed in its arguments bundle.
 */
package fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garrino.com.cava.R;

public class MenuFragmentBack extends Fragment {
    TextView description;
    public MenuFragmentBack() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.menu_fragment_back, container, false);
        description = (TextView) rootView.findViewById(R.id.description);
        // The fragment must be given arguments holding a description key. getArguments is null
        // when setArguments was never called, and this line would then throw.
        description.setText(getArguments().getString("description"));

        return rootView;
    }

}
