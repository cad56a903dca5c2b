// Stand-in for Matomo's Android tracker (org.matomo.sdk), which no registry here serves: the members the app calls.
package org.matomo.sdk.extra

import org.matomo.sdk.Tracker
import java.net.URL

/** Builds one hit (screen, event, download or outlink) and sends it with with(tracker). */
class TrackHelper private constructor() {
    private val params = linkedMapOf<String, String>()

    fun screen(path: String) = apply { params["url"] = path }
    fun title(title: String) = apply { params["action_name"] = title }
    fun event(category: String, action: String) = apply { params["e_c"] = category; params["e_a"] = action }
    fun name(name: String) = apply { params["e_n"] = name }
    fun download() = this
    fun identifier(extra: DownloadTracker.Extra) = apply { params["download"] = extra.buildExtraIdentifier() ?: "" }
    fun outlink(url: URL) = apply { params["link"] = url.toString(); params["url"] = url.toString() }
    fun with(tracker: Tracker) = tracker.track(params)

    companion object {
        @JvmStatic
        fun track() = TrackHelper()
    }
}
