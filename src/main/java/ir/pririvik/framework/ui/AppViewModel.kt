/*
 * Base view model that sends Matomo screen, event, download and outlink hits through the injected
 * Tracker. Each call builds its hit with TrackHelper and sends it inside viewModelScope, so any
 * launch still pending when the view model is cleared is cancelled. trackEvent fulfils the
 * AnalyticsTracker contract, and the other three methods can be overridden.
 */
package ir.pririvik.framework.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.net.URL
import unnamed.AnalyticsTracker
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import org.matomo.sdk.extra.DownloadTracker

open class AppViewModel(private val tracker: Tracker) : ViewModel(), AnalyticsTracker {
    open fun trackScreen(title: String, path: String) {
        viewModelScope.launch {
            TrackHelper.track().screen(path)
                .title(title)
                .with(tracker)
        }
    }

    override fun trackEvent(category: String, action: String, name: String) {
        viewModelScope.launch {
            TrackHelper.track().event(category, action)
                .name(name)
                .with(tracker)
        }
    }

    open fun trackDownload(identifier: DownloadTracker.Extra) {
        viewModelScope.launch {
            TrackHelper.track().download().identifier(identifier)
                .with(tracker)
        }
    }

    open fun trackOutlink(url: String) {
        viewModelScope.launch {
            // The URL constructor throws MalformedURLException for a badly formed string; that
            // error and any thrown while sending are swallowed, so nothing is recorded for that
            // link.
            try {
                TrackHelper.track().outlink(URL(url))
                    .with(tracker)
            } catch (_: Exception) {
            }
        }
    }
}
