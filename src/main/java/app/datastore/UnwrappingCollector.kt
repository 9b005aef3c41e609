/*
 * Turns a flow of DataState objects into a flow of plain values. Each Value is unwrapped and
 * passed to the downstream collector, while read and write failures are rethrown as their
 * exceptions.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

internal class UnwrappingCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<DataState<*>> {
    override suspend fun emit(value: DataState<*>) {
        when (value) {
            is DataState.WriteFailure -> throw value.exception
            is DataState.ReadFailure -> throw value.exception
            is DataState.Value -> downstream.emit(value.value as T)
            // UnspecifiedState is never passed on: error throws an IllegalStateException, which
            // ends collection.
            DataState.UnspecifiedState -> error(
                "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
    }
}
