/*
 * Five modes that name which IP version is preferred or required, or that leave the choice to the
 * system.
 */
package unnamed

enum class ResolveMode { IPV6_FIRST, IPV4_FIRST, IPV6_ONLY, IPV4_ONLY, SYSTEM }
