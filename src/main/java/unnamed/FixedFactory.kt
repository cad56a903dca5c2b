/*
 * a ignores the request and returns delegate, which must be set before any call.
 */
package unnamed

private class FixedFactory : rg1.d {

    lateinit var delegate: rg1

    override fun a(request: gm2): rg1 = delegate
}
