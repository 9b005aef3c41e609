package app.data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Observes until a value satisfies [until] (Room fills LiveData from a background thread); 5 s at most. */
fun <T> LiveData<T>.awaitValue(until: (T) -> Boolean): T {
    var last: T? = null
    val observer = Observer<T> { last = it }
    observeForever(observer)
    try {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            last?.let { if (until(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no matching LiveData value; last was $last")
    } finally {
        removeObserver(observer)
    }
}
