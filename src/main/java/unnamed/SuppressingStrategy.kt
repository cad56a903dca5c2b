package unnamed

/**
 * The strategy of reconciling suppressed (secondary) with primary exception will be machine dependent:
 * If the foundation can handle addSuppressed, it will be invoked. Otherwise the usual implementation.
 */
open class SuppressingStrategy : kb4() {
    /**
     * Attaches exception to cause, falling back to the inherited handling on older SDKs.
     */
    override fun a(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    private object SdkVersionHolder {
        /**
         * Reflection lets this run off Android; SDK_INT is read once, on first use.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    /**
     * Unreadable or non-positive SDK_INT counts as new enough for addSuppressed.
     */
    private fun isSdkAtLeast(sdk: Int) = (SdkVersionHolder.sdkInt ?: return true) >= sdk
}
