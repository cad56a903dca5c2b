// Stand-in for Matomo's Android tracker (org.matomo.sdk), which no registry here serves: the members the app calls.
package org.matomo.sdk.extra

class DownloadTracker {
    /** What identifies the installed app in a download hit. */
    abstract class Extra {
        abstract fun buildExtraIdentifier(): String?
    }
}
