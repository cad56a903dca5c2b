package unnamed

/**
 * Where the APIs are: each API's base URL is the host its module names unless the system property
 * "pririvik.apiBaseUrl" gives another (e.g. http://127.0.0.1:8080/ for the stand-in server), and the
 * API's fallback IP addresses that DnsSelector adds to lookups.
 */
object ApiConfig {
    @Volatile
    var apiIpAddress: String = ""

    fun ipAddress(): String = apiIpAddress

    fun baseUrl(host: String): String = System.getProperty("pririvik.apiBaseUrl", host)
}

fun String.applyApiIpAddress() {
    ApiConfig.apiIpAddress = this
}
