package unnamed

import java.net.Inet6Address

/** Orders IPv4 addresses before IPv6 addresses. */
class Ipv4FirstComparator<T> : Comparator<T> {
    /**
     * compareValues puts false before true, so non-IPv6 addresses sort first.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        Inet6Address::class.java.isInstance(a),
        Inet6Address::class.java.isInstance(b),
    )
}
