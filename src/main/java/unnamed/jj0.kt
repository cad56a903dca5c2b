/*
 * Saves cookies for a URL through a and lists them through b; the companion exposes one shared
 * no-op instance.
 */
package unnamed

interface jj0 {
    fun a(url: cj2, cookies: List<*>)

    fun b(url: cj2): List<*>

    companion object {
        @JvmField
        val a: jj0 = a_2()

        /** Keeps nothing and never offers any cookies. */
        class a_2 : jj0 {
            override fun a(
                url: cj2, cookies: List<*>,
            ) {
            }

            override fun b(url: cj2): List<*> = listOf<Any>()
        }
    }
}
