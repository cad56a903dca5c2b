/*
 * Extensions that decide whether a rotation applies and whether a resource policy allows rotating
 * a given MIME type.
 */
package unnamed

private val rotatableMimeTypes: Set<String> = setOf(
    "image/jpeg",
    "image/webp",
    "image/heic",
    "image/heif"
)

fun RotationInfo.hasRotation(): Boolean {
    return degrees > 0
}

fun RotationInfo.isRotated90(): Boolean {
    return degrees == 90 || degrees == 270
}

fun ResourcePolicy.canRotateWithPolicy(mimeType: String?): Boolean {
    return when (this) {
        // Only JPEG, WebP, HEIC and HEIF pass here; null or image/png gives false.
        ResourcePolicy.RESPECT_PERFORMANCE -> mimeType != null && mimeType in rotatableMimeTypes
        ResourcePolicy.IGNORE -> false
        ResourcePolicy.RESPECT_ALL -> true
    }
}
