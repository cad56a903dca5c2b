/*
 * Gson deserializer that turns timestamp strings in one fixed pattern into Date values. It trims
 * fraction digits beyond milliseconds before parsing and returns the current time when parsing
 * fails.
 */
package ir.pririvik.framework.common.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Group 1 keeps the dot and the first three digits, and only fractions of four or more digits
 * match. So .1234567 becomes .123, where 1234567 would otherwise be read as milliseconds, about
 * 20.6 minutes, while .12 stays unchanged.
 */
private val fractionBeyondMillis = Regex("(\\.\\d{3})\\d+")

/** Keeps three fraction digits: SimpleDateFormat's S field reads every digit it is given as milliseconds. */
fun String.withMillisFraction(): String = replace(fractionBeyondMillis, "$1")

class JsonDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        val sDate = element.asString.withMillisFraction()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZ")
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return try {
            dateFormat.parse(sDate) ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }
}
