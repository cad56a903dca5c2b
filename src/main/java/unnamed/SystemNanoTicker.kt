/*
 * Returns System.nanoTime readings, which only make sense as differences between calls.
 */
package unnamed

internal object SystemNanoTicker : ux4() {

    override fun a(): Long {
        return System.nanoTime()
    }
}
