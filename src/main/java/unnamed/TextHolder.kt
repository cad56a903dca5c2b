/*
 * Wraps a fixed string as a DataStore2.DataStoreConfig, readable as field or getter.
 */
package unnamed

@Retained
class TextHolder(
    @JvmField val text: String,
) : DataStore2.DataStoreConfig() {
    fun getText(): String = text
}
