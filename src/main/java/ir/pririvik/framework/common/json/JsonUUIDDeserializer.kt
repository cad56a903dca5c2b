/*
 * Gson deserializer that builds a UUID from the element's string form.
 */
package ir.pririvik.framework.common.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.util.UUID

class JsonUUIDDeserializer : JsonDeserializer<UUID> {
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UUID {
        val sUUID = element.asString
        // A malformed id yields a value from UUID.randomUUID() instead of failing deserialization.
        return try {
            // fromString throws IllegalArgumentException for text that is not a UUID, and the
            // general Exception branch handles it.
            UUID.fromString(sUUID)
        } catch (e: ParseException) {
            UUID.randomUUID()
        } catch (e: Exception) {
            UUID.randomUUID()
        }
    }
}
