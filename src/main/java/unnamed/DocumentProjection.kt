/*
 * Holds one shared array of five document column names.
 */
package unnamed

object DocumentProjection {
    @JvmField
    val DEFAULT_COLUMNS = arrayOf("document_id", "_display_name", "mime_type", "last_modified", "_size")
}
