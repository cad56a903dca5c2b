/*
 * Reads and writes device identity, app metadata and stored settings on top of AppDataStore,
 * taking the current value of each stored flow with first(). Absent stored values fall back to
 * fixed defaults, and lists and maps are saved as Gson JSON strings. Identity properties such as
 * androidId, deviceName and pseudoId are computed from the platform on every read and are never
 * stored. Intro popup records are rewritten as a whole on each set, dropping entries older than a
 * year.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import ir.pririvik.common.domain.model.FeatureModel
import ir.pririvik.framework.storage.StorageType
import kotlinx.coroutines.flow.first
import java.security.MessageDigest
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class ConfigurationsDataStore(
    private val appDataStore: AppDataStore,
) : CommonConfigurationsDataStore(appDataStore) {

    // A legacy "deviceId" entry is moved over to "deviceKey"; otherwise a new key is created once.
    suspend fun getDeviceKey(): String {
        val deviceId = appDataStore.getString("deviceId").first()
        return if (deviceId.isNullOrBlank()) {
            val deviceKey = appDataStore.getString("deviceKey").first()
            if (deviceKey.isNullOrBlank()) {
                // A random UUID is created only when neither key holds a non-blank value, and it
                // is saved so later calls return the same key.
                val key = UUID.randomUUID().toString()
                appDataStore.setString("deviceKey", key)
                key
            } else deviceKey
        } else {
            appDataStore.clearKey("deviceId")
            appDataStore.setString("deviceKey", deviceId)
            deviceId
        }
    }

    val appVersion: String
        get() = try {
            // versionName may be null, so a missing package and a null name both fall back to the
            // same fixed string.
            appDataStore.context.packageManager.getPackageInfo(appDataStore.context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "5.0.20"
        } ?: "5.0.20"

    val androidId: String
        get() {
            return try {
                // The !! turns a null result into an exception, so a null value and a failed
                // lookup both give not_found.
                Settings.Secure.getString(appDataStore.context.contentResolver, Settings.Secure.ANDROID_ID)!!
            } catch (e: Exception) {
                e.printStackTrace()
                "not_found"
            }
        }

    val platform: String
        get() = "android"

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // This avoids repeating the maker's name: manufacturer X with model "X Y" gives "X Y",
            // not "X X Y".
            return if (model!!.startsWith(manufacturer!!)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

    val serialNumber: String
        get() {
            return try {
                // Any exception, including one thrown by !! on null, gives not_found.
                Build.SERIAL!!
            } catch (e: Exception) {
                "not_found"
            }
        }

    // MD5 over the last digits of several Build field lengths, as upper-case hex.
    val pseudoId: String
        get() {
            // Each of the 13 fields adds one digit, its length modulo 10, so a length of 13 adds
            // 3; the result is the prefix plus 13 digits.
            val builder = StringBuilder().append("35").append(Build.BOARD.length % 10)
            builder.append(Build.BRAND.length % 10)
            builder.append(Build.CPU_ABI.length % 10)
            builder.append(Build.DEVICE.length % 10)
            builder.append(Build.DISPLAY.length % 10)
            builder.append(Build.HOST.length % 10)
            builder.append(Build.ID.length % 10)
            builder.append(Build.MANUFACTURER.length % 10)
            builder.append(Build.MODEL.length % 10)
            builder.append(Build.PRODUCT.length % 10)
            builder.append(Build.TAGS.length % 10)
            builder.append(Build.TYPE.length % 10)
            builder.append(Build.USER.length % 10)
            try {
                val md5 = MessageDigest.getInstance("MD5")
                val bytes = builder.toString().toByteArray(Charsets.US_ASCII)
                // Every character is an ASCII digit, so the byte count equals builder.length.
                md5.update(bytes, 0, builder.length)
                val md5Bytes = md5.digest()
                val hexBuilder = StringBuilder()
                for (item in md5Bytes) {
                    // Masking with 0xFF gives the unsigned byte; one-digit results get a leading
                    // zero, so 0x0A becomes 0a and the 16-byte digest gives 32 characters.
                    var hx = Integer.toHexString(0xFF and item.toInt())
                    if (hx.length % 2 == 1) {
                        hx = "0$hx"
                    }
                    hexBuilder.append(hx)
                }
                return StringBuilder(hexBuilder.toString().uppercase(Locale.getDefault())).toString()
            } catch (e: Exception) {
            }
            // Reached only when the digest fails, so callers get this text in place of a hash.
            return "wasn't able to create pseudo id"
        }

    suspend fun getFirebaseToken(): String {
        return appDataStore.getString("fcm_token").first() ?: ""
    }

    suspend fun setFirebaseToken(token: String) {
        appDataStore.setString("fcm_token", token)
    }

    suspend fun setApiIpAddress(apiIpAddress: String) {
        appDataStore.setString("apiIpAddress", apiIpAddress)
    }

    suspend fun getApiIpAddress(): String {
        // With no stored value, a fixed comma-separated pair of addresses is returned.
        return appDataStore.getString("apiIpAddress").first() ?: "203.0.113.1,203.0.113.2"
    }

    suspend fun getDefaultStorage(): StorageType {
        val storageTypeOrdinal = appDataStore.getInt("defaultStorage").first()
        // A missing value and -1 both map to INTERNAL; any other ordinal goes through
        // StorageType.fromValue.
        return if (storageTypeOrdinal == null || storageTypeOrdinal == -1) StorageType.INTERNAL
        else StorageType.fromValue(storageTypeOrdinal)
    }

    suspend fun setIsFirstRun() {
        appDataStore.setBoolean("isFirstRun", false)
    }

    suspend fun getIsFirstRun(): Boolean {
        // A missing flag counts as a first run, and setIsFirstRun only ever stores false.
        return appDataStore.getBoolean("isFirstRun").first() ?: true
    }

    suspend fun setFeatures(features: List<FeatureModel>) {
        appDataStore.setString("features", Gson().toJson(features))
    }

    suspend fun getFeatures(): List<FeatureModel> {
        return appDataStore.getString("features").first()?.let {
            // The non-local return leaves getFeatures with the parsed list; blank text gives null,
            // so the elvis returns an empty list. A parse error reaches the caller.
            if (it.isNotBlank()) return Gson().fromJson(it, Array<FeatureModel>::class.java).toList()
            return@let null
        } ?: emptyList()
    }

    // Keeps only other popups shown within the last year, then records this one.
    suspend fun setIntroPopupShown(name: String, date: Date) {
        // Example: a popup shown on day 400 keeps other entries from day 35 onward, and any
        // earlier record with the same name is dropped, so each name appears once.
        val retainRangeStart = date.time -  TimeUnit.DAYS.toMillis(365)
        val shownDates = getIntroPopupShownDates()
            .filter {
                it.key != name && it.value.time >= retainRangeStart
            }
            .map { IntroPopupShown(it.key, it.value.time) }
        // The stored JSON array is replaced entirely, with the current popup added last.
        appDataStore.setString(
            "introPopupsShown",
            Gson().toJson((shownDates + IntroPopupShown(name, date.time)).toTypedArray())
        )
    }

    suspend fun getIntroPopupShownDates(): Map<String, Date> {
        return appDataStore.getString("introPopupsShown").first()?.let {
            // A parse failure here gives an empty map instead of throwing; if names repeat,
            // associate keeps the last one.
            if (it.isNotBlank()) return try {
                Gson().fromJson(it, Array<IntroPopupShown>::class.java).associate { shown ->
                    shown.name to Date(shown.time)
                }
            } catch (e: Exception) {
                emptyMap()
            }
            else return@let null
        } ?: emptyMap()
    }

    suspend fun setLastUpdatePrompt(version: String, date: Date) {
        appDataStore.setString("lastUpdatePromptVersion", version)
        // Version and date go under separate keys and are read back separately by the two getters
        // below.
        appDataStore.setDate("lastUpdatePromptDate", date)
    }

    suspend fun getLastUpdatePromptDate(): Date? {
        return appDataStore.getDate("lastUpdatePromptDate").first()
    }

    suspend fun getLastUpdatePromptVersion(): String? {
        return appDataStore.getString("lastUpdatePromptVersion").first()
    }
}
