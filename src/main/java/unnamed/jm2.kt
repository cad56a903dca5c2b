/*
 * Top-level factories returning im2, built by td5 or hs1.
 */
package unnamed

import android.content.Context
import java.io.Closeable

fun a(
    producePath: ms,
    context: Context,
): im2 = td5(
    producePath,
    j0.n(context),
    null
)

fun b(
    producePath: ms,
    context: Context,
    dataStoreConfig: im2.a,
): im2 = td5(
    producePath,
    j0.n(context),
    dataStoreConfig,
)

/**
 * By default the scope is ws1.b, and there is no file name or closeable.
 */
fun c(
    serializer: h84,
    scope: ws1 = ws1.b,
    fileName: String? = null,
    closeable: Closeable? = null
): im2 = hs1(
    serializer,
    scope,
    fileName,
    closeable,
    null,
)
