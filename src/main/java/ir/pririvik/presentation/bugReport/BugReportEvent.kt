/*
 * Two singleton events that switch the bug report screen's loading flag on or off.
 */
package ir.pririvik.presentation.bugReport

sealed class BugReportEvent {
    object ShowLoading: BugReportEvent()
    object HideLoading: BugReportEvent()
}
