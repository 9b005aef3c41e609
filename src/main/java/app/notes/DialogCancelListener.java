/*
 * Closes a dialog when one of its buttons is pressed; both kind branches only call dismiss, so
 * kind does not change the result.
 */
package app.notes;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(
            int kind
    ) {
        // Only selects between switch branches that behave the same.
        this.kind = kind;
    }

    @Override
    public void onClick(
            DialogInterface dialogInterface,
            int which
    ) {
        switch (kind) {
            case 0 -> {
                dialogInterface.dismiss();
            }
            default -> {
                dialogInterface.dismiss();
            }
        }
    }
}
