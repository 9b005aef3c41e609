package app.folding

import android.app.Activity
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * Collects the [FoldingFeature] of each window layout change and applies every distinct one
 * to the folding view, animating its bounds before requesting a new layout.
 */

object FoldingStateJob {

    suspend fun FoldingFeatureObserver.run(activity: Activity) {
        windowInfoTracker.windowLayoutInfo(activity).mapNotNull { windowLayoutInfo ->
            windowLayoutInfo.displayFeatures.firstOrNull { displayFeature ->
                displayFeature is FoldingFeature
            } as? FoldingFeature
        }.distinctUntilChanged().collect { foldingFeature ->
            foldingView?.apply {
                this.foldingFeature = foldingFeature
                val changeBoundsTransition = ChangeBounds().apply {
                    duration = 300
                    interpolator = PathInterpolatorCompat.create(0.2f, 0f, 0f, 1f)
                }
                TransitionManager.beginDelayedTransition(this, changeBoundsTransition)
                requestLayout()
            }
        }
    }
}
