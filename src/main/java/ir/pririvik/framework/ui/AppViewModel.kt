package ir.pririvik.framework.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.net.URL
import unnamed.AnalyticsTracker
import unnamed.Tracker
import unnamed.mu5
import unnamed.v91

/**
 * Each tracking call launches in viewModelScope, so calls still pending are cancelled when the
 * view model is cleared.
 */
open class AppViewModel(private val tracker: Tracker) : ViewModel(), AnalyticsTracker {
    open fun trackScreen(title: String, path: String) {
        viewModelScope.launch {
            mu5.h().g(path)
                .d(title)
                .c(tracker)
        }
    }

    override fun trackEvent(category: String, action: String, name: String) {
        viewModelScope.launch {
            mu5.h().c(category, action)
                .d(name)
                .c(tracker)
        }
    }

    open fun trackDownload(identifier: v91.a) {
        viewModelScope.launch {
            mu5.h().b().a(identifier)
                .b(tracker)
        }
    }

    open fun trackOutlink(url: String) {
        viewModelScope.launch {
            // Any failure, including a malformed URL, is silently ignored.
            try {
                mu5.h().e(URL(url))
                    .c(tracker)
            } catch (_: Exception) {
            }
        }
    }
}
