/*
 * Describes a data push and reads its string map through Gson. The map is first turned into a JSON
 * tree and then read as a PushPayload, so keys are matched to fields by the given Gson's naming
 * rules.
 */
package unnamed

import ir.pririvik.framework.storage.StorageType
import com.google.gson.Gson
import java.util.UUID

/** A data push as PushReceiverService reads it. */
data class PushPayload(
    val type: PushType?,
    val pushId: String?,
    val courseId: UUID?,
    val storageType: StorageType?,
    val ipAddress: String?,
    val priority: Priority = Priority.Normal,
    val vibrate: Boolean = false,
    val sound: Boolean = false,
    val isRich: Boolean = false,
    val title: String?,
    val body: String?,
    val imageUrl: String?,
    val bigImageUrl: String?,
    val bigTitle: String?,
    val bigText: String?,
)

/**
 * A type name that Gson cannot match to a constant leaves type null.
 */
enum class PushType {
    Notification,
    ChangeCourseStorageType,
    ChangeApiIpAddressConfig,
}

object PushPayloadParser {
    fun parse(data: Map<String, String>, gson: Gson): PushPayload =
        gson.fromJson(gson.toJsonTree(data), PushPayload::class.java)
}
