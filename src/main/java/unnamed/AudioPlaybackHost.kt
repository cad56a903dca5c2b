/*
 * Declares an enabled check and a getter returning an az3 value.
 */
package unnamed

interface AudioPlaybackHost {

    fun isEnabled(): Boolean

    fun getDispatcher(): az3
}
