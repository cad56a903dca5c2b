package unnamed

import java.net.Inet4Address

/** Orders IPv6 addresses before IPv4 addresses. */
class Ipv6FirstComparator<T> : Comparator<T> {
    /**
     * compareValues puts false before true, so non-IPv4 addresses sort first.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        Inet4Address::class.java.isInstance(a),
        Inet4Address::class.java.isInstance(b),
    )
}
