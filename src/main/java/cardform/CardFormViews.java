package cardform;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the add-card form, filled by CreateCardActivity.onCreate and read by its save and
 * back handlers. Static, so they hold the views of the form created last.
 */
public final class CardFormViews {
    public static TextInputEditText nickNameTextView;
    public static TextInputEditText bankTextView;
    public static TextInputEditText accountHolderNameTextView;
    public static TextInputEditText accountNumberTextView;
    public static TextInputEditText ccvTextView;
    public static TextInputEditText exDateTextView;
    public static TextInputEditText pinTextView;
    public static TextInputEditText noteTextView;
    public static RelativeLayout saveBtn;
    public static ImageView backBtn;

    private CardFormViews() {
    }
}
