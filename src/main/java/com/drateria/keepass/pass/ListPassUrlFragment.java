/*
 * Shows a picker made of 20 site rows, a not-in-list row and a back button, and gives each of
 * these 22 views a click listener built from this fragment and an index. Two listener classes
 * share the work, and each uses the indices 0 to 10 exactly once. A view's action is therefore set
 * by its listener class and index together; the index alone does not pick it.
 */
package com.drateria.keepass.pass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.listeners.MoreSitesClickListener;
import app.listeners.PopularSitesClickListener;

import com.drateria.keepass.R;

public final class ListPassUrlFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public LinearLayout googleBtn, instagramBtn, facebookBtn, snapchatBtn, linkedinBtn, pinterestBtn,
            netflixBtn, twitterBtn, spotifyBtn, airbnbBtn, slackBtn, dropboxBtn, ebayBtn, messengerBtn,
            outlookBtn, paypalBtn, uberBtn, yahooBtn, hackerBtn, githubBtn;
    public RelativeLayout notInListBtn;
    public ImageView backBtn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_pass_url, container, false);
        // All views are looked up before any listener is attached. findViewById returns null for
        // an id missing from the layout, and setOnClickListener below would then throw a
        // NullPointerException.
        googleBtn = view.findViewById(R.id.googleBtn);
        instagramBtn = view.findViewById(R.id.instagramBtn);
        facebookBtn = view.findViewById(R.id.facebookBtn);
        snapchatBtn = view.findViewById(R.id.snapChatBtn);
        linkedinBtn = view.findViewById(R.id.linkedinBtn);
        pinterestBtn = view.findViewById(R.id.pinterestBtn);
        netflixBtn = view.findViewById(R.id.netflixBtn);
        twitterBtn = view.findViewById(R.id.twitterBtn);
        spotifyBtn = view.findViewById(R.id.spotifyBtn);
        airbnbBtn = view.findViewById(R.id.airbnbBtn);
        slackBtn = view.findViewById(R.id.slackBtn);
        dropboxBtn = view.findViewById(R.id.dropboxBtn);
        ebayBtn = view.findViewById(R.id.ebayBtn);
        messengerBtn = view.findViewById(R.id.messengerBtn);
        outlookBtn = view.findViewById(R.id.outlookBtn);
        paypalBtn = view.findViewById(R.id.paypalBtn);
        uberBtn = view.findViewById(R.id.uberBtn);
        yahooBtn = view.findViewById(R.id.yahooBtn);
        notInListBtn = view.findViewById(R.id.notInListBtn);
        backBtn = view.findViewById(R.id.backBtn);
        hackerBtn = view.findViewById(R.id.hackerBtn);
        githubBtn = view.findViewById(R.id.githubBtn);

        // PopularSitesClickListener gets 0, 7, 8, 9, 10, 1, 2, 3, 4, 5 and 6 from googleBtn down
        // to notInListBtn. MoreSitesClickListener gets the same eleven values from instagramBtn
        // down to backBtn. For example, googleBtn and slackBtn both use index 0 but with different
        // classes, so they trigger different actions.
        googleBtn.setOnClickListener(new PopularSitesClickListener(this, DEFAULT_VALUE));
        instagramBtn.setOnClickListener(new MoreSitesClickListener(this, 5));
        facebookBtn.setOnClickListener(new PopularSitesClickListener(this, 7));
        snapchatBtn.setOnClickListener(new MoreSitesClickListener(this, 7));
        linkedinBtn.setOnClickListener(new PopularSitesClickListener(this, 8));
        pinterestBtn.setOnClickListener(new MoreSitesClickListener(this, 8));
        netflixBtn.setOnClickListener(new PopularSitesClickListener(this, 9));
        twitterBtn.setOnClickListener(new MoreSitesClickListener(this, 9));
        spotifyBtn.setOnClickListener(new PopularSitesClickListener(this, 10));
        airbnbBtn.setOnClickListener(new MoreSitesClickListener(this, 10));
        slackBtn.setOnClickListener(new MoreSitesClickListener(this, DEFAULT_VALUE));
        dropboxBtn.setOnClickListener(new PopularSitesClickListener(this, 1));
        ebayBtn.setOnClickListener(new MoreSitesClickListener(this, 1));
        messengerBtn.setOnClickListener(new PopularSitesClickListener(this, 2));
        outlookBtn.setOnClickListener(new MoreSitesClickListener(this, 2));
        paypalBtn.setOnClickListener(new PopularSitesClickListener(this, 3));
        uberBtn.setOnClickListener(new MoreSitesClickListener(this, 3));
        yahooBtn.setOnClickListener(new PopularSitesClickListener(this, 4));
        hackerBtn.setOnClickListener(new MoreSitesClickListener(this, 4));
        githubBtn.setOnClickListener(new PopularSitesClickListener(this, 5));
        // The not-in-list row and the back button take index 6 of the two classes, the only index
        // neither class gives to a site row.
        notInListBtn.setOnClickListener(new PopularSitesClickListener(this, 6));
        backBtn.setOnClickListener(new MoreSitesClickListener(this, 6));
        return view;
    }

    // The site listeners call these two short names: k() is getActivity(), W() is startActivity().
    public final androidx.fragment.app.FragmentActivity k() {
        // getActivity returns null while the fragment is not attached, and callers get that null
        // unchanged.
        return getActivity();
    }

    public final void W(android.content.Intent intent) {
        // startActivity throws IllegalStateException if the fragment is not attached to a host.
        startActivity(intent);
    }

}
