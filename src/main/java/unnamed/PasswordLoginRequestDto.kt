package unnamed

/**
 * Login request body; each private field is written under the name given in its annotation.
 */
data class PasswordLoginRequestDto(
    @r45("key")
    private val key: String,
    @r45("deviceName")
    private val deviceName: String,
    @r45("client")
    private val client: String,
    @r45("clientVersion")
    private val clientVersion: String,
    @r45("androidId")
    private val androidId: String,
    @r45("osSerial")
    private val osSerial: String,
    @r45("imei")
    private val imei: String,
    @r45("phoneNumber")
    private val phoneNumber: String,
    @r45("password")
    private val password: String
)
