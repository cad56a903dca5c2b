/*
 * An OkHttp Dns that resolves through a delegate, then orders or filters the results by IP family
 * according to ResolveMode. Only for apiHost does it cache the last successful result and append
 * fallback addresses read from ApiConfig. On lookup failure it serves the cache plus fallbacks,
 * and reports the failure to Sentry at most once per instance, and only on a validated network.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.sentry.Sentry
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import timber.log.Timber

class DnsSelector(
    private val mode: ResolveMode,
    private val delegate: Dns,
    private val context: Context,
    private val apiHost: String,
) : Dns {

    /**
     * The last list the delegate returned for apiHost, served when a later lookup throws
     * UnknownHostException.
     */
    @Volatile private var resolvedAddresses: List<InetAddress>? = null

    /**
     * Set before the seeding attempt, so data-store seeding runs at most once per instance even if
     * it fails.
     */
    @Volatile private var fallbackLookupDone = false

    private val fallbackReported = AtomicBoolean(false)

    override fun lookup(hostname: String): List<InetAddress> {
        if (hostname != apiHost) {
            return filterByFamily(delegate.lookup(hostname))
        }
        val lastSuccessful = try {
            delegate.lookup(hostname).also { resolvedAddresses = it }
        } catch (exception: UnknownHostException) {
            val lastResolved = resolvedAddresses
            val fallbackIps = fallbackAddresses()
            reportDnsFailure(exception, lastResolved != null, fallbackIps)
            // The failure reaches the caller only when there is neither a cached result nor any
            // fallback address.
            if (lastResolved == null && fallbackIps.isEmpty()) throw exception
            lastResolved.orEmpty()
        }

        // Example: the delegate returns A and the fallbacks are A and B; distinct leaves A, B,
        // which are then ordered or filtered by mode.
        val addresses = filterByFamily(
            (lastSuccessful + fallbackAddresses()).distinct(),
        )
        Timber.d(
            "Dns ($hostname): ${addresses.joinToString(", ") { it.toString() }}",
        )
        return addresses
    }

    private fun fallbackAddresses(): List<InetAddress> {
        var rawAddresses = IPV4_FALLBACK_IPS
        val noStoredAddresses = ApiConfig.ipAddress().isBlank()
        // Runs only while ApiConfig holds no addresses. The stored value is used, or the built-in
        // list if the value is null or the read throws, and it is passed to applyApiIpAddress.
        if (noStoredAddresses && !fallbackLookupDone) {
            fallbackLookupDone = true
            try {
                // runBlocking blocks the lookup thread until the data store emits its first value.
                rawAddresses = runBlocking {
                    AppDataStore(context).getString("apiIpAddress").first()
                } ?: IPV4_FALLBACK_IPS
            } catch (exception: Exception) {
                Timber.d(exception)
            }
            rawAddresses.applyApiIpAddress()
        }
        // Splits the comma list, trims each entry and keeps dotted IPv4 or colon-containing
        // IPv6-like entries. Entries that InetAddress cannot parse are dropped.
        return ApiConfig.ipAddress()
            .split(',')
            .map { it.trim() }
            .filter { ip ->
                ip.matches(IPV4_PATTERN) ||
                    (':' in ip && ip.all { it.isLetterOrDigit() || it == ':' || it == '.' })
            }
            .mapNotNull { runCatching { InetAddress.getByName(it) }.getOrNull() }
    }

    /**
     * The FIRST modes keep every address and reorder them with a stable sort. The ONLY modes drop
     * the other family and can return an empty list.
     */
    private fun filterByFamily(addresses: List<InetAddress>): List<InetAddress> = when (mode) {
        ResolveMode.IPV6_FIRST -> addresses.sortedWith(Ipv6FirstComparator())
        ResolveMode.IPV4_FIRST -> addresses.sortedWith(Ipv4FirstComparator())
        ResolveMode.IPV6_ONLY -> addresses.filterIsInstance<Inet6Address>()
        ResolveMode.IPV4_ONLY -> addresses.filterIsInstance<Inet4Address>()
        ResolveMode.SYSTEM -> addresses
    }

    /**
     * No active network, or any exception, counts as not validated.
     */
    private fun hasValidatedNetwork(): Boolean = try {
        context.getSystemService(ConnectivityManager::class.java)
            ?.let { it.getNetworkCapabilities(it.activeNetwork) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    } catch (exception: Exception) {
        false
    }

    private fun reportDnsFailure(
        exception: UnknownHostException,
        defaultIpSucceeded: Boolean,
        fallbackAddresses: List<InetAddress>,
    ) {
        // The network check comes before compareAndSet, so a failure on an unvalidated network
        // does not use up the single report allowed per instance.
        if (!hasValidatedNetwork() || !fallbackReported.compareAndSet(false, true)) return
        // The tag records which source covered the failure; the cached result takes precedence
        // over fallback IPs.
        Sentry.captureException(exception) { scope ->
            scope.setTag(
                "dns.fallback",
                if (defaultIpSucceeded) "lastResolved" else if (fallbackAddresses.isNotEmpty()) "fallbackIp" else "none",
            )
            scope.setExtra(
                "message",
                "DNS lookup of $apiHost failed on a validated network. Fallback IPs: ${fallbackAddresses.joinToString { it.hostAddress.orEmpty() }}",
            )
        }
    }

    private companion object {
        const val IPV4_FALLBACK_IPS = "203.0.113.1,203.0.113.2"
        val IPV4_PATTERN = Regex("^\\d{1,3}(\\.\\d{1,3}){3}$")
    }
}
