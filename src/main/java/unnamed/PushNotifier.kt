/*
 * Carries out what a data push asks for apart from showing it, and supplies the parts of the
 * notification that open the app. The update methods pass PushPayload fields to the use cases;
 * contentIntent and actions are read when the notification is built.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.presentation.main.MainActivity
import java.util.UUID

/** What PushReceiverService does for a push besides building the notification. */
class PushNotifier(private val context: Context) {

    /**
     * Does nothing unless the push brought both a course id and a storage type.
     */
    suspend fun updateStorageType(learnUseCases: LearnUseCases, courseId: UUID?, storageType: StorageType?) {
        if (courseId != null && storageType != null) learnUseCases.updateCourseStorageType(courseId, storageType)
    }

    /**
     * A null, empty or whitespace-only address is ignored, so the stored API address stays as it
     * was.
     */
    suspend fun updateIpAddress(configurationsUseCases: ConfigurationsUseCases, ipAddress: String?) {
        if (!ipAddress.isNullOrBlank()) configurationsUseCases.updateApiIpAddress(ipAddress)
    }

    fun pendingFlags(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * The request code comes from pushId, so pushes with different ids get separate
     * PendingIntents, and a null pushId hashes to 0.
     */
    fun contentIntent(payload: PushPayload): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(context, payload.pushId.hashCode(), intent, pendingFlags())
    }

    /**
     * Always empty, so notifications get no action buttons.
     */
    fun actions(payload: PushPayload): List<NotificationCompat.Action> = emptyList()
}
