/*
 * Initial ViewState whose five sections each start from Holder.default().
 */
package unnamed

val defaultState: ViewState = DefaultViewState(
    header = Holder.default(),
    info = Holder.default(),
    gallery = Holder.default(),
    appcast = Holder.default(),
    changeLog = Holder.default(),
)
