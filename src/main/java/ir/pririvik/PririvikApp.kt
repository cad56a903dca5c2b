/*
 * Sets up app-wide services when the process starts and supplies Coil's shared image loader.
 * Sentry's app-start timing brackets onCreate, Timber output is discarded, and Sentry is
 * initialized with a filter that drops some events before sending. The image loader decodes
 * animated images and SVGs and uses memory and disk caches with its own OkHttp client.
 */
package ir.pririvik

import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.hilt.android.HiltAndroidApp
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.performance.AppStartMetrics
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import timber.log.Timber

@HiltAndroidApp
class PririvikApp : Hilt_PririvikApp(), ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components(
                ComponentRegistry.Builder().apply {
                    // API 28 is Android 9; older devices get GifDecoder instead of ImageDecoderDecoder.
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                    add(SvgDecoder.Factory())
                }.build(),
            )
            .memoryCache {
                // Caps the in-memory cache at 0.2 (20%) of the memory Coil makes available to the
                // app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.2)
                    .build()
            }.diskCache {
                // Kept under filesDir rather than the cache directory, so Android does not clear
                // it when storage runs low; capped at 256 MiB (268,435,456 bytes).
                DiskCache
                    .Builder()
                    .directory(filesDir.resolve("image_cache"))
                    .maxSizeBytes(256L * 1024 * 1024)
                    .build()
            }.okHttpClient {
                val dispatcher = Dispatcher()
                // Sets the per-host limit to the global limit, so all concurrent requests can go
                // to a single image host instead of OkHttp's default of 5 per host.
                dispatcher.maxRequestsPerHost = dispatcher.maxRequests
                OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .build()
            }.respectCacheHeaders(false)
            .build()
    }

    // Discards every log message.
    class DropAllTimberTree : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?,
        ) {}
    }

    override fun onCreate() {
        // Runs before super.onCreate so the recorded creation span covers super.onCreate and all
        // setup below.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        Timber.plant(DropAllTimberTree())
        SentryAndroid.init(this) { options -> configureSentryOptions(options) }

        AppStartMetrics.onApplicationPostCreate(this)
    }

    companion object {
        internal fun configureSentryOptions(options: SentryAndroidOptions) {
            // Each event passes through the filter before it is sent; a null result drops it.
            options.setBeforeSend { event, hint -> filterSentryEvent(event, hint) }
        }

        // Drops debug-level events and events logged under a MATOMO tag.
        internal fun filterSentryEvent(
            event: SentryEvent,
            hint: Hint,
        ): SentryEvent? {
            // Putting the constant first keeps an event with a null level.
            if (SentryLevel.DEBUG == event.level) return null
            val timberTag = event.getTag("TimberTag")
            // An event without the tag is kept; a tag such as "MATOMO_SYNC" is dropped.
            if (timberTag?.contains("MATOMO") == true) return null
            return event
        }
    }
}
