/*
 * IndexedBase subclass holding one integer index, private to this file.
 */
package unnamed

private class IntIndexed(val index: Int) : IndexedBase()
