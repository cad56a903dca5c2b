/*
 * Events a web page load raises for the storage help screen, each kept as one shared instance.
 */
package ir.pririvik.presentation.storageHelp

sealed class StorageHelpEvent {
    class PageStarted : StorageHelpEvent() {
        companion object {
            val instance = PageStarted()
        }
    }

    class PageFinished : StorageHelpEvent() {
        companion object {
            val instance = PageFinished()
        }
    }

}
