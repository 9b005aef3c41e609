/*
 * Checks that MainThreadHandler.dispatcher runs launched coroutines on the main Looper. A launch
 * from a background thread only queues the block, and the block runs once the test idles
 * Robolectric's paused main looper.
 */
package app.ui.mainthread

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainThreadTest {

    @Test
    fun dispatchedBlockRunsOnTheMainLooper() {
        var ranOn: Looper? = null
        // Launched from another thread, the block waits for the main looper.
        thread {
            CoroutineScope(MainThreadHandler.dispatcher!!).launch { ranOn = Looper.myLooper() }
        }.join()
        // Still null after join, because the block is only queued.
        assertNull(ranOn)

        // Idling runs the queued block on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Looper.getMainLooper(), ranOn)
    }
}
