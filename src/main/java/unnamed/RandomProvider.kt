/*
 * Serves one Random per thread: the ThreadLocal creates a thread's instance on its first m call
 * and reuses it afterwards.
 */
package unnamed

import java.util.Random

class RandomProvider : a3() {
    private val randomHolder = RandomHolder()

    override fun m(): Random = randomHolder.get()

    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
