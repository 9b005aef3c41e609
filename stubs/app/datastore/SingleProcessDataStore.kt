// Stand-in for DataStore's internal SingleProcessDataStore (datastore-core; not public API): one
// process's store, whose state the copied-in collectors read and whose messages they send.
package app.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * A store whose data one process reads with [readData] when it is first asked for and writes
 * with [writeData] on each change. Reads and updates are handled one at a time, in order, on
 * [scope].
 */
internal class SingleProcessDataStore<T>(
    private val readData: suspend () -> T,
    private val writeData: suspend (T) -> Unit,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) : DataStore<T> {

    sealed class Message<T> {
        /** Read the data, unless the state has moved on from [lastState] meanwhile. */
        class Read<T>(val lastState: DataState<T>) : Message<T>()

        class Update<T>(val transform: suspend (T) -> T, val ack: CompletableDeferred<T>) :
            Message<T>()
    }

    private val mutableState = MutableStateFlow<DataState<T>>(DataState.UnspecifiedState)

    val state: StateFlow<DataState<T>> get() = mutableState

    val messages = Channel<Message<T>>(Channel.UNLIMITED)

    override val data: Flow<T> = flow { DataFlowCollector(this@SingleProcessDataStore) }

    init {
        scope.launch {
            for (message in messages) {
                when (message) {
                    is Message.Read -> if (mutableState.value === message.lastState) read()
                    is Message.Update -> update(message)
                }
            }
        }
    }

    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        val ack = CompletableDeferred<T>()
        messages.send(Message.Update(transform, ack))
        return ack.await()
    }

    private suspend fun read() {
        mutableState.value = try {
            DataState.Value(readData())
        } catch (e: Throwable) {
            DataState.ReadFailure(e)
        }
    }

    private suspend fun update(message: Message.Update<T>) {
        try {
            if (mutableState.value !is DataState.Value) read()
            when (val current = mutableState.value) {
                is DataState.Value -> {
                    val newValue = message.transform(current.value)
                    if (newValue != current.value) {
                        try {
                            writeData(newValue)
                        } catch (e: Throwable) {
                            mutableState.value = DataState.WriteFailure(e)
                            throw e
                        }
                        mutableState.value = DataState.Value(newValue)
                    }
                    message.ack.complete(newValue)
                }
                is DataState.ReadFailure -> throw current.exception
                else -> error("No data after a read")
            }
        } catch (e: Throwable) {
            message.ack.completeExceptionally(e)
        }
    }
}
