/*
 * Launches MainActivity and checks that the bottom bar and the navigation controller stay in step.
 * The start destination is the password screen at bar index 0. A tap on the bar's third item moves
 * to the generator at index 2. Navigating in code to the notes destination moves the bar to index
 * 1. It also checks that launch sets checksplash, and that the back-stack entry pushed by the two
 * button clicks is gone after the bar tap.
 */
package com.drateria.keepass

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.drateria.keepass.passgenerate.PassGeneretorFragment
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun barTapSwitchesFragmentAndNavigationMarksItem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idle so that the navigation set up during start has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getSharedPreferences("keepass", Context.MODE_PRIVATE).getBoolean("checksplash", false))
        val bar = activity.findViewById<SmoothBottomBar>(R.id.bottomNavigation)!!
        val navController = Navigation.findNavController(activity, R.id.container_navigation_view)
        assertEquals(R.id.passwordFragment, navController.currentDestination!!.id)
        assertEquals(0, bar.itemActiveIndex)
        // Opening the add-login screen through the two buttons adds one entry to the activity's
        // fragment back stack.
        activity.findViewById<View>(R.id.password_main_fab)!!.performClick()
        activity.findViewById<View>(R.id.addLoginFloatingBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        // tap the third of the bar's three items
        val x = bar.width * 5f / 6
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time form a tap that the bar treats as a click.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.passGeneretorFragment, navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_navigation_view) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PassGeneretorFragment)
        assertEquals(2, bar.itemActiveIndex)
        // The tab switch leaves the activity's back stack empty again.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertEquals("Generator", activity.title.toString())

        navController.navigate(R.id.noteFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Navigation from code also updates the bar's active item.
        assertEquals(1, bar.itemActiveIndex)
    }
}
