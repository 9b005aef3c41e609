package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/**
 * The app-wide scope the Java listeners launch their blocks in: kotlinx's GlobalScope.
 */
@OptIn(DelicateCoroutinesApi::class)
object GlobalCoroutineScope : CoroutineScope by GlobalScope
