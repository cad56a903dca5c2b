/*
 * Closed set of eleven argument-free events for the MyPririvik screen; each is a singleton object,
 * so events compare by identity and carry no data.
 */
package ir.pririvik.presentation.myPririvik

sealed class MyPririvikEvent{
    object Initial: MyPririvikEvent()
    object Refresh: MyPririvikEvent()
    object Retry: MyPririvikEvent()
    object Dismiss: MyPririvikEvent()
    object Submit: MyPririvikEvent()
    object Back: MyPririvikEvent()
    object Open: MyPririvikEvent()
    object Close: MyPririvikEvent()
    object Reset: MyPririvikEvent()
    object Load: MyPririvikEvent()
    object Clear: MyPririvikEvent()
}
