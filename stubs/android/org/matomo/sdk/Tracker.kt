// Stand-in for Matomo's Android tracker (org.matomo.sdk), which no registry here serves: the members the app calls.
// Hits go as GET requests to the tracker URL given to TrackerBuilder.
package org.matomo.sdk

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

class Matomo private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context) = Matomo(context.applicationContext)
    }
}

class TrackerBuilder(val apiUrl: String, val siteId: Int) {
    fun build(matomo: Matomo) = Tracker(matomo, this)

    companion object {
        @JvmStatic
        fun createDefault(apiUrl: String, siteId: Int) = TrackerBuilder(apiUrl, siteId)
    }
}

open class Tracker(val matomo: Matomo, private val builder: TrackerBuilder) {
    var userId: String? = null
        private set

    fun setUserId(userId: String?): Tracker = apply { this.userId = userId }

    fun track(params: Map<String, String>) {
        val query = (params + listOf("idsite" to "${builder.siteId}", "rec" to "1") + listOfNotNull(userId?.let { "uid" to it }))
            .entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        thread {
            try {
                (URL("${builder.apiUrl}?$query").openConnection() as HttpURLConnection).apply { responseCode; disconnect() }
            } catch (_: Exception) {
            }
        }
    }
}
