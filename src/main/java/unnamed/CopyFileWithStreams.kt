/*
 * Packages a stream copy as a function object. Its fields are set first. Invoking it with two open
 * streams then passes everything to DocumentFileCopier.copyFileStream.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import java.io.InputStream
import java.io.OutputStream

private class CopyFileWithStreams : (InputStream, OutputStream) -> Unit {
    /**
     * Every lateinit field must be assigned before invoke runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceFile: DocumentFile
    lateinit var targetFile: DocumentFile
    var overwrite: Boolean = false
    var bufferSize: Long = 0L
    lateinit var conflictHandler: DocumentFileCallback

    override fun invoke(sourceStream: InputStream, targetStream: OutputStream) {
        DocumentFileCopier.copyFileStream(
            sourceFile,
            sourceStream,
            targetStream,
            targetFile,
            overwrite,
            bufferSize,
            false,
            conflictHandler
        )
    }
}
