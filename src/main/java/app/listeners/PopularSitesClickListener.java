/*
 * Maps a tap on one of the popular-site tiles in ListPassUrlFragment to an Intent for
 * CreatePassActivity, with the index fixed at construction choosing the case. Most cases put an
 * int under "image" and a site URL under "url". Index 6 puts no extras, and any index outside 0 to
 * 9 takes the default case. Each case reads the fragment's k() for a context, turns it into the
 * application context when it is not null, and passes the Intent to the fragment's W().
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.runtime.RuntimeChecks;

import com.drateria.keepass.pass.CreatePassActivity;
import com.drateria.keepass.pass.ListPassUrlFragment;

public final class PopularSitesClickListener implements View.OnClickListener {
    /**
     * One listener per tile; the same fragment can hold several with different indexes, each
     * always opening the same entry.
     */
    public final int index;
    public final ListPassUrlFragment fragment;

    public PopularSitesClickListener(final ListPassUrlFragment fragment, final int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final ListPassUrlFragment listPassUrlFragment = this.fragment;

        // applicationContext is shared by all cases, but only one case runs per click, so it is
        // null on entry to every case and stays null if k() gives null.
        Context applicationContext = null;
        Intent intent = null; 
        // These key names are shared by every case, so the extras always land under the same two
        // keys; MoreSitesClickListener spells the same keys inline.
        final String keyImage = "image";
        final String keyUrl = "url";
        
        switch (this.index) {
            case 0:
                // defaultImage is declared in case 0 and, by Java switch scoping, is visible to
                // later cases, which each assign their own value. The URL, by contrast, gets a new
                // local with its own name in each case.
                int defaultImage = 1;
                final String googleUrl = "www.google.com";
                
                // The fragment is checked before k() is called, so a null fragment fails here; the
                // check repeats at the start of every case.
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0"); 

                final Context context = listPassUrlFragment.k();
                 
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, googleUrl);
                // The return after W ends each case, so no case falls through into the next.
                listPassUrlFragment.W(intent);
                return;

            case 1:
                // Index 1 follows the same steps with image 12. The image numbers are all even,
                // from 12 to 20, for indexes 1 to 5, and odd, from 3 to 9, for indexes 7 to 9 and
                // the default.
                defaultImage = 12;
                final String dropboxUrl = "www.dropbox.com";

                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");

                final Context context2 = listPassUrlFragment.k();
                if (context2 != null) {
                    applicationContext = context2.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, dropboxUrl);
                listPassUrlFragment.W(intent);
                return;

            case 2:
                defaultImage = 14;
                
                final String messengerUrl = "www.messenger.com";
                
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");
                
                final Context context3 = listPassUrlFragment.k();
                if (context3 != null) {
                    applicationContext = context3.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, messengerUrl);
                listPassUrlFragment.W(intent);
                return;

            case 3:
                defaultImage = 16;
                
                final String paypalUrl = "www.paypal.com";

                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0"); 
                
                final Context context4 = listPassUrlFragment.k();
                if (context4 != null) {
                    applicationContext = context4.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class); 
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, paypalUrl);
                listPassUrlFragment.W(intent);
                return;

            case 4:
                defaultImage = 18;
                
                final String yahooUrl = "www.yahoo.com";
                
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");
                
                final Context context5 = listPassUrlFragment.k();
                if (context5 != null) {
                    applicationContext = context5.getApplicationContext();
                }
                intent = new Intent(applicationContext, 
                CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, yahooUrl);
                listPassUrlFragment.W(intent);
                return;

            case 5:
                defaultImage = 20;

                final String githubUrl = "www.github.com";
        
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");

                final Context context6 = listPassUrlFragment.k();
                if (context6 != null) {
                    applicationContext = context6.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, githubUrl);
                listPassUrlFragment.W(intent);
                return;

            case 6:
                // Index 6 puts neither extra on the Intent, so CreatePassActivity is opened with
                // no image and no URL. It is also the only case that sets neither defaultImage nor
                // a URL local.
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");

                final Context context7 = listPassUrlFragment.k();
                if (context7 != null) {
                    applicationContext = context7.getApplicationContext();
                }
                // The Intent is built inline and passed straight to W, without going through the
                // intent local.
                listPassUrlFragment.W(new Intent(applicationContext, CreatePassActivity.class));
                return;

            case 7:
                // From index 7 on, the cases return to the image-and-URL pattern, with image 3
                // here.
                defaultImage = 3;
                
                final String facebookUrl = "www.facebook.com";
                
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");
                
                final Context context8 = listPassUrlFragment.k();
                if (context8 != null) {
                    applicationContext = context8.getApplicationContext();
                }
                intent = new Intent(applicationContext, 
                CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, facebookUrl);
                listPassUrlFragment.W(intent); 
                return;

            case 8:
                // Index 8 sends image 5, two above index 7, following the odd-number run.
                defaultImage = 5;
                
                final String linkedinUrl = "www.linkedin.com";
                
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");
                
                final Context context9 = listPassUrlFragment.k();
                if (context9 != null) {
                    applicationContext = context9.getApplicationContext();
                }
                intent = new Intent(applicationContext, 
                CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, linkedinUrl);
                listPassUrlFragment.W(intent);
                return;

            case 9:
                defaultImage = 7;
                
                final String netflixUrl = "www.netflix.com";
                
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");
                
                final Context context10 = listPassUrlFragment.k();
                if (context10 != null) {
                    applicationContext = context10.getApplicationContext();
                }
                intent = new Intent(applicationContext, 
                CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, netflixUrl);
                listPassUrlFragment.W(intent);
                return;
    
            default:
                // Reached for any index not matched above, such as -1 or 10, which both send image
                // 9.
                defaultImage = 9;
                
                final String spotifyUrl = "www.spotify.com";
                
                RuntimeChecks.checkParameterIsNotNull(listPassUrlFragment, "this$0");

                final Context context11 = listPassUrlFragment.k();
                if (context11 != null) {
                    applicationContext = context11.getApplicationContext();
                }
                intent = new Intent(applicationContext, 
                CreatePassActivity.class);
                intent.putExtra(keyImage, defaultImage);
                intent.putExtra(keyUrl, spotifyUrl);
                listPassUrlFragment.W(intent);
                return;
        }
    }
}
