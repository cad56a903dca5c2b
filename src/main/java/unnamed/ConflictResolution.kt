/*
 * Three choices for resolving a conflict: reuse, replace or create new.
 */
package unnamed

enum class ConflictResolution {
    REUSE,
    REPLACE,
    CREATE_NEW
}
