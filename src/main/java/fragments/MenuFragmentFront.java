package fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.squareup.picasso.Picasso;

import garrino.com.cava.R;

public class MenuFragmentFront extends Fragment {
    ImageView bg;
    RobotoTextView title;
    public MenuFragmentFront() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.menu_fragment_front, container, false);
        bg = (ImageView) rootView.findViewById(R.id.image);
        title = (RobotoTextView) rootView.findViewById(R.id.title);
        // The "picture" path from MenuExpandingFragment.getFragmentTop is joined to the backend host,
        // as in NewsDetailsActivity. The image loads into bg after this view has been returned.
        Picasso.with(getActivity()).load("https://backend.example/" + getArguments().getString("picture")).into(bg);
        title.setText(getArguments().getString("text"));

        return rootView;
    }

}
