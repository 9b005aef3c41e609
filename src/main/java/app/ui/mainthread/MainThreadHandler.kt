/*
 * Builds a coroutine dispatcher backed by a Handler on the main looper. On API 28 and above the
 * Handler comes from createAsync. Below that, it comes from the constructor that takes a looper, a
 * callback and a boolean, or from a plain Handler if that constructor is absent.
 */
package app.ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher

object MainThreadHandler {

        @Volatile
        private var choreographer: Choreographer? = null


    /**
     * Built once, when the object is first initialized. Any throwable, including reflection
     * errors, leaves it null, so callers must cope with a missing dispatcher.
     */
    val dispatcher: HandlerDispatcher? = run {
        try {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (e: Throwable) {
            null
        }
    }

    fun createMainHandler(looper: Looper): Handler {
        // The static createAsync method is invoked through reflection with a null receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Only NoSuchMethodException is caught here. Other reflection failures propagate to the
        // caller.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignore: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // Passes a null callback and true for the boolean argument.
        return constructor.newInstance(looper, null, true)

    }

}
