// Written from its callers (data-binding classes): a number shown in a text view, and read back from it.
package unnamed

object NumberFormatter {
    @JvmStatic
    fun format(number: Int?): String = number?.toString() ?: ""

    @JvmStatic
    fun format(number: Int): String = "%,d".format(number)

    @JvmStatic
    fun parse(text: String?): Int? = text?.toIntOrNull()
}
