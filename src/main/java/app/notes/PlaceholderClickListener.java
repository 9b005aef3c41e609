/*
 * Accepts any view, null included, and ignores it, so a click has no effect.
 */
package app.notes;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override
    public void onClick(
            View view
    ) {
        // Intentionally does nothing.
    }
}
