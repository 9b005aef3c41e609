/*
 * Turns a tap on one of the site tiles in ListPassUrlFragment into an Intent, with the index fixed
 * at construction choosing the case. Most cases open CreatePassActivity with an int under "image"
 * and a site URL under "url". Index 6 opens MainActivity with no extras instead, and any index
 * outside 0 to 9 takes the default case. In every case the application context comes from the
 * result of the fragment's k(), and the finished Intent is passed to the fragment's W().
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.runtime.RuntimeChecks;

import com.drateria.keepass.MainActivity;
import com.drateria.keepass.pass.CreatePassActivity;
import com.drateria.keepass.pass.ListPassUrlFragment;

public final class MoreSitesClickListener implements View.OnClickListener {
    /**
     * The index is fixed for the listener's life, so one instance always opens the same target.
     * The same fragment can hold many instances with different indexes.
     */
    public final int index;
    public final ListPassUrlFragment fragment;


    public MoreSitesClickListener(final ListPassUrlFragment fragment, final int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view2) {

        final ListPassUrlFragment fragment = this.fragment;

        // Both start as null and are set by the single case that runs; applicationContext stays
        // null when k() gives null.
        Context applicationContext = null;
        Intent intent = null;


        switch (this.index) {
            case 0:
                // defaultImage here and defaultUrl below are declared in case 0, but Java switch
                // scoping makes them visible in every later case. Each later case assigns both
                // before use, so no value from case 0 is ever carried over.
                int defaultImage = 11;

                // The fragment is checked before k() is read, so a null fragment fails here rather
                // than later; every case repeats this check first.
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context = fragment.k();
                // Only a non-null result of k() is turned into an application context.
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                }

                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                String defaultUrl = "www.slack.com";
                intent.putExtra("url", defaultUrl);
                
                // Handing the Intent to W is the last step in each case, and the return stops
                // fallthrough into the next case.
                fragment.W(intent);
                return;

            case 1:
                // Same steps as case 0; only the image number and URL differ, for example index 1
                // sends image 13.
                defaultImage = 13;
                defaultUrl = "www.ebay.com";
                
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");
                
                final Context context1 = fragment.k();
                if (context1 != null) {
                    applicationContext = context1.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            case 2:
                // Cases 2 to 5 and 7 to 9 follow the same shape, so a new site tile needs only a
                // new case with its own image number and URL.
                defaultImage = 15;
                defaultUrl = "www.outlook.com";
                
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");
                
                final Context context2 = fragment.k();
                if (context2 != null) {
                    applicationContext = context2.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            case 3:
                defaultImage = 17;
                defaultUrl = "www.uber.com";
                
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");
                
                final Context context3 = fragment.k();
                if (context3 != null) {
                    applicationContext = context3.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            case 4:
                defaultImage = 19;
                defaultUrl = "www.hackerrank.com";

                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context4 = fragment.k();
                if (context4 != null) {
                    applicationContext = context4.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            case 5:
                defaultImage = 2;
                defaultUrl = "www.instagram.com";

                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context5 = fragment.k();
                if (context5 != null) {
                    applicationContext = context5.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            case 6:
                // Index 6 is the only case that targets MainActivity; it sets neither defaultImage
                // nor defaultUrl and puts no extras on the Intent.
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context6 = fragment.k();
                if (context6 != null) {
                    applicationContext = context6.getApplicationContext();
                }
                // Built with the same possibly null application context as the other cases.
                intent = new Intent(applicationContext, MainActivity.class);
                
                fragment.W(intent);
                return;
            
            case 7:
                // Image numbers don't follow the index order: index 7 sends 4 while index 5 sends
                // 2, so the table has to be read case by case.
                defaultImage = 4;
                defaultUrl = "www.snapchat.com";

                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context7 = fragment.k();
                if (context7 != null) {
                    applicationContext = context7.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            case 8:
                defaultImage = 6;
                defaultUrl = "www.pinterest.com";
                
                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context8 = fragment.k();
                if (context8 != null) {
                    applicationContext = context8.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            case 9:
                defaultImage = 8;
                defaultUrl = "www.twitter.com";

                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context9 = fragment.k();
                if (context9 != null) {
                    applicationContext = context9.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;

            default:
                // Catches every index not matched above, including negatives and anything above 9,
                // and sends image 10 with its URL.
                defaultImage = 10;
                defaultUrl = "www.airbnb.com";

                RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

                final Context context10 = fragment.k();
                if (context10 != null) {
                    applicationContext = context10.getApplicationContext();
                }
                intent = new Intent(applicationContext, CreatePassActivity.class);
                intent.putExtra("image", defaultImage);
                intent.putExtra("url", defaultUrl);
                
                fragment.W(intent);
                return;
        }
    }
}
