/*
 * Holds one permission's name, grant state and rationale flag; isGranted mirrors granted.
 */
package unnamed

class PermissionRequest(val permission: String, val granted: Boolean, val shouldShowRationale: Boolean) {
    val isGranted: Boolean
        get() = granted
}
