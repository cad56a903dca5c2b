/*
 * Builds cache keys from URIs: the URI string, plus a configuration suffix for Android resource
 * URIs.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class UriKeyGenerator : Keyer<Uri> {
    override fun key(input: Uri, options: Options): String {
        // Resources can resolve differently per configuration, so the suffix keeps those keys
        // distinct.
        if (input.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val resId = input.toString()
            val config: Configuration = options.context.getResources().getConfiguration()
            return resId + "-" + configurationSuffix(config)
        }
        return input.toString()
    }
}
