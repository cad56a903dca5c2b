/*
 * Delegates run() to a single update() call on the held ProgressHolder.
 */
package unnamed

class CompressToZipPostTask(private val task: ProgressHolder) {

    fun run() {
        task.update()
    }
}
