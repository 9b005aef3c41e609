package app.functions

import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block run in a coroutine scope; the favourite blocks of PasswordDetailsActivity are
 * of this type, so the Java listeners can hold either in one variable and launch it.
 */
interface CoroutineBlock : suspend (CoroutineScope) -> Unit
