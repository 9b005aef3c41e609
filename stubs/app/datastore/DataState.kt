// Stand-in for DataStore's internal State classes (datastore-core; not public API): the state a
// SingleProcessDataStore holds.
package app.datastore

/** What a [SingleProcessDataStore] currently holds: its data, a failure, or nothing read yet. */
internal sealed class DataState<out T> {
    /** The data as last read or written. */
    class Value<T>(val value: T) : DataState<T>()

    /** Reading the data failed; collectors rethrow [exception]. */
    class ReadFailure(val exception: Throwable) : DataState<Nothing>()

    /** Writing the data failed; collectors rethrow [exception]. */
    class WriteFailure(val exception: Throwable) : DataState<Nothing>()

    /** Nothing has been read yet. */
    object UnspecifiedState : DataState<Nothing>()
}
