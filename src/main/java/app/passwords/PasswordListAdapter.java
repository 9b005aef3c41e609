/*
 * Binds saved credential entries to RecyclerView rows, each showing an email, a tidied site name
 * and an icon. Callers fill the public items list, which getItemCount and onBindViewHolder read by
 * position. onCreateViewHolder inflates password_row, and the nested holder caches its four views
 * for onBindViewHolder to fill. Row clicks are handed to a NoteClickListener built with this
 * adapter and the row's position.
 */
package app.passwords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drateria.keepass.R;

import java.util.ArrayList;
import java.util.Locale;

import app.notes.ui.NoteClickListener;
import app.passes.PassDataClass;

import text.Strings;

public final class PasswordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Callers change this list directly, and the positions passed to onBindViewHolder index into
    * it, so it must match what the RecyclerView was last notified of.
    */
   public ArrayList<PassDataClass> items = new ArrayList<>();
   public PasswordListAdapter.OnItemClickListener listener;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder returns a PasswordViewHolder whatever the view
      // type.
      PasswordListAdapter.PasswordViewHolder holder = (PasswordListAdapter.PasswordViewHolder)viewHolder;
      holder.emailView.setText(this.items.get(position).email);
      String siteName = this.items.get(position).name;

      // Show the site without a leading "www." or trailing ".com", first letter capitalised.
      String withoutPrefix = siteName;
      if (siteName.startsWith("www.")) {
         withoutPrefix = siteName.substring(4);
      }

      String trimmed = withoutPrefix;
      // Four characters are cut, the length of ".com", so a name that is just ".com" ends up
      // empty.
      if (Strings.endsWith(withoutPrefix, ".com")) {
         trimmed = withoutPrefix.substring(0, withoutPrefix.length() - 4);
      }

      Locale locale = Locale.getDefault();
      boolean notEmpty;
      char first;
      // An empty name skips capitalisation and is shown as an empty string.
      if (trimmed.length() <= 0) {
         notEmpty = false;
      } else {
         notEmpty = true;
      }

      String displayName;
      if (notEmpty) {
         first = trimmed.charAt(0);
         // Only a lower-case first letter is changed. Digits, symbols and already capitalised
         // names pass through unchanged.
         if (Character.isLowerCase(first)) {
            StringBuilder builder = new StringBuilder();
            char titleCase = Character.toTitleCase(first);
            char upperCase = Character.toUpperCase(first);
            // Title and upper case differ only for a few digraph letters, such as 'ǆ', whose title
            // form is 'ǅ'. Every other letter is upper-cased with the default locale, so 'i'
            // becomes 'İ' in a Turkish locale and 'ß' becomes "SS", two characters.
            if (titleCase != upperCase) {
               builder.append(titleCase);
            } else {
               String head = trimmed.substring(0, 1);
               head = head.toUpperCase(locale);
               builder.append(head);
            }

            String tail = trimmed.substring(1);
            builder.append(tail);
            displayName = builder.toString();
         } else {
            displayName = trimmed;
         }
      } else {
         displayName = trimmed;
      }

      holder.urlView.setText(displayName);
      // Ids 1 to 20 select a bundled brand icon; any other value is itself a drawable resource id.
      int iconRes;
      // The labelled block lets each match assign iconRes and jump straight to setImageResource.
      // The nesting is a chain of equality tests in which each failed test falls into the next,
      // and the first match wins.
      pickIcon:
      if (this.items.get(position).image != null) {
         Integer image = this.items.get(position).image;
         // image is non-null inside this branch, so the repeated null checks never decide
         // anything, and each comparison unboxes the Integer. For example, image 3 fails the tests
         // for 1 and 2, then matches 3 and takes its bundled drawable.
         if (image == null || image != 1) {
            if (image == null || image != 2) {
               if (image != null && image == 3) {
                  iconRes = R.drawable.facebook;
                  break pickIcon;
               }

               if (image == null || image != 4) {
                  if (image == null || image != 5) {
                     if (image == null || image != 6) {
                        if (image == null || image != 7) {
                           if (image == null || image != 8) {
                              if (image == null || image != 9) {
                                 if (image == null || image != 10) {
                                    if (image == null || image != 11) {
                                       if (image == null || image != 12) {
                                          if (image == null || image != 13) {
                                             if (image == null || image != 14) {
                                                if (image == null || image != 15) {
                                                   if (image == null || image != 16) {
                                                      if (image == null || image != 17) {
                                                         if (image == null || image != 18) {
                                                            if (image == null || image != 19) {
                                                               if (image == null || image != 20) {
                                                                  // Any value outside 1 to 20 goes to setImageResource
                                                                  // unchanged, so it has to be a real drawable
                                                                  // resource id.
                                                                  iconRes = image;
                                                                  break pickIcon;
                                                               }

                                                               iconRes = R.drawable.github;
                                                               break pickIcon;
                                                            }

                                                            iconRes = R.drawable.hackerrank;
                                                            break pickIcon;
                                                         }

                                                         iconRes = R.drawable.yahoo;
                                                         break pickIcon;
                                                      }

                                                      iconRes = R.drawable.uber;
                                                      break pickIcon;
                                                   }

                                                   iconRes = R.drawable.paypal;
                                                   break pickIcon;
                                                }

                                                iconRes = R.drawable.outlook;
                                                break pickIcon;
                                             }

                                             iconRes = R.drawable.messenger;
                                             break pickIcon;
                                          }

                                          iconRes = R.drawable.ebay;
                                          break pickIcon;
                                       }

                                       iconRes = R.drawable.dropbox;
                                       break pickIcon;
                                    }

                                    iconRes = R.drawable.slack;
                                    break pickIcon;
                                 }

                                 iconRes = R.drawable.airbnb;
                                 break pickIcon;
                              }

                              iconRes = R.drawable.spotify;
                              break pickIcon;
                           }

                           iconRes = R.drawable.twitter;
                           break pickIcon;
                        }

                        iconRes = R.drawable.netflix;
                        break pickIcon;
                     }

                     iconRes = R.drawable.pinterest;
                     break pickIcon;
                  }

                  iconRes = R.drawable.linkedin;
                  break pickIcon;
               }

               iconRes = R.drawable.snapchat;
               break pickIcon;
            }

            iconRes = R.drawable.instagram;
            break pickIcon;
         }

         // This is reached only when image equals 1, the outermost test.
         iconRes = R.drawable.google;
      } else {
         iconRes = R.drawable.shield;
      }

      // Called on every bind, this replaces whatever a recycled holder showed before.
      holder.iconView.setImageResource(iconRes);
      // A new listener is made on each bind and keeps the position as it was at bind time.
      NoteClickListener clickListener = new NoteClickListener(this, position, 1);
      holder.cardView.setOnClickListener(clickListener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false, so the row comes back unattached for RecyclerView to add, while
      // parent still supplies its layout params.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.password_row, parent, false);
      return new PasswordListAdapter.PasswordViewHolder(view);
   }

   /**
    * A callback that receives the clicked row's position.
    */
   public interface OnItemClickListener {
      void onItemClick(int position);
   }

   public static final class PasswordViewHolder extends RecyclerView.ViewHolder {
      public final TextView emailView;
      public final ImageView iconView;
      public final TextView urlView;
      public final LinearLayout cardView;

      /**
       * Looks up the four views once per holder so binding needs no findViewById. A view in
       * password_row of another type makes its cast throw ClassCastException here.
       */
      public PasswordViewHolder(View view) {
         super(view);
         View child = view.findViewById(R.id.emailTextView);
         this.emailView = (TextView)child;
         child = view.findViewById(R.id.passRoundImage);
         this.iconView = (ImageView)child;
         child = view.findViewById(R.id.urlTextView);
         this.urlView = (TextView)child;
         child = view.findViewById(R.id.cardLayout);
         this.cardView = (LinearLayout)child;
      }
   }
}
