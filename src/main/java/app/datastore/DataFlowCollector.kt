package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/**
 * Emits the data of [store]. A read is requested when no data is loaded yet. After that,
 * state updates are forwarded, skipping the initial state while it is still the current one.
 */
internal suspend fun <T, U : T> FlowCollector<T>.DataFlowCollector(store: SingleProcessDataStore<U>) {
    val initialState = store.state.value
    if (initialState !is DataState.Value) {
        // no data present yet, so a read is requested
        store.messages.trySend(SingleProcessDataStore.Message.Read(initialState))
    }
    store.state
        .dropWhile {
            // Drops only while the state is still the very same not-yet-loaded object as at the
            // start; a stale failure is dropped too, so the collector waits for the read requested.
            initialState !is DataState.Value && it === initialState
        }
        .collect(UnwrappingCollector<T>(this))
}
