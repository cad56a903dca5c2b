/*
 * Declares one analytics event reported as a category, action and label.
 */
package unnamed

interface AnalyticsTracker {
    fun trackEvent(category: String, action: String, label: String)
}
