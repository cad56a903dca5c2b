package ir.pririvik.framework.common.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.util.UUID
import unnamed.UuidParser
import unnamed.newUuid

class JsonUUIDDeserializer : JsonDeserializer<UUID> {
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UUID {
        val sUUID = element.asString
        // A malformed id yields a value from newUuid() instead of failing deserialization.
        return try {
            UuidParser.parse(sUUID)
        } catch (e: ParseException) {
            newUuid()
        } catch (e: Exception) {
            newUuid()
        }
    }
}
