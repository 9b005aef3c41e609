/*
 * Checks that FoldingFeatureObserver sets the view's folding feature only when a layout brings a
 * new first feature. The tracker's flow clears view.foldingFeature before each layout and reads it
 * back afterwards. That way each entry of seen records what that one emission applied. runBlocking
 * returns once the flow of four layouts completes.
 */
package app.folding

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoldingTest {

    /**
     * A folding feature with the given bounds and fixed properties. The two instances in the test
     * differ only in bounds: 100,0,110,200 is a strip 10 wide and 200 tall, and 0,100,200,110 is a
     * strip 200 wide and 10 tall.
     */
    private class Hinge(override val bounds: Rect) : FoldingFeature {
        override val isSeparating = true
        override val occlusionType = FoldingFeature.OcclusionType.NONE
        override val orientation = FoldingFeature.Orientation.VERTICAL
        override val state = FoldingFeature.State.HALF_OPENED
    }

    @Test
    fun eachDistinctFoldingFeatureIsAppliedOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val view = FoldingView(activity)
        val first = Hinge(Rect(100, 0, 110, 200))
        val second = Hinge(Rect(0, 100, 200, 110))
        val seen = mutableListOf<FoldingFeature?>()
        val tracker = object : WindowInfoTracker {
            override fun windowLayoutInfo(activity: Activity) = flow {
                // The repeat and a layout without a fold apply nothing.
                for (feature in listOf(first, first, second, null)) {
                    // Clearing first means a value read after emit can only come from this
                    // emission. The read relies on the collector having handled the layout by the
                    // time emit returns.
                    view.foldingFeature = null
                    emit(WindowLayoutInfo(listOfNotNull(feature)))
                    seen += view.foldingFeature
                }
            }
        }

        // with(FoldingStateJob) puts FoldingStateJob in scope as a receiver for the run call.
        runBlocking { with(FoldingStateJob) { FoldingFeatureObserver(tracker, view).run(activity) } }

        // first is applied once, its repeat reads null, second is applied, and the empty layout
        // reads null.
        assertEquals(listOf(first, null, second, null), seen)
    }
}
