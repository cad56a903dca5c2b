/*
 * Enumerates three resource policy values, whose ordinals follow the order IGNORE,
 * RESPECT_PERFORMANCE, RESPECT_ALL.
 */
package unnamed

enum class ResourcePolicy {
    IGNORE,

    RESPECT_PERFORMANCE,

    RESPECT_ALL
}
