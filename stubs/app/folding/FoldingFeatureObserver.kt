// Stand-in for slidingpanelayout's internal FoldingFeatureObserver (not public API): the window
// info tracker and the view that takes each folding feature.
package app.folding

import android.content.Context
import android.widget.FrameLayout
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

/**
 * Watches the window's folding features through [windowInfoTracker] and hands each one to
 * [foldingView] (see [FoldingStateJob]).
 */
class FoldingFeatureObserver(
    val windowInfoTracker: WindowInfoTracker,
    var foldingView: FoldingView? = null
)

/** A layout that keeps the folding feature of its window, laid out anew on each change. */
class FoldingView(context: Context) : FrameLayout(context) {
    var foldingFeature: FoldingFeature? = null
}
