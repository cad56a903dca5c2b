/*
 * Subclasses ByteArrayOutputStream privately, adding no members of its own.
 */
package unnamed

import java.io.ByteArrayOutputStream

private class CopyableByteArrayStream : ByteArrayOutputStream()
