package ir.pririvik

import android.os.Build
import coil.memory.MemoryCache
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.g3
import io.sentry.android.core.performance.h
import io.sentry.o0
import io.sentry.r7
import io.sentry.z7
import timber.log.Timber
import unnamed.c11
import unnamed.c24
import unnamed.ef2
import unnamed.j92
import unnamed.jl2
import unnamed.n01
import unnamed.ol2
import unnamed.ol5
import unnamed.qf2
import unnamed.rl2
import unnamed.sd5
import unnamed.xb0

@ef2
@sd5
class PririvikApp : qf2(), rl2 {
    override fun a(): ol2 {
        return ol2.a(this)
            .d(
                xb0.a().apply {
                    // API 28 is Android 9; older devices get j92 instead of jl2.
                    if (Build.VERSION.SDK_INT >= 28) {
                        a(jl2.a())
                    } else {
                        a(j92.b())
                    }
                    a(ol5.b())
                }.e(),
            )
            .f {
                MemoryCache.a(this)
                    .b(0.2)
                    .a()
            }.e {
                n01
                    .a()
                    .c(filesDir.resolve("image_cache"))
                    .d(256L * 1024 * 1024)
                    .a()
            }.g {
                val dispatcher = c11()
                dispatcher.k(dispatcher.h())
                c24.a()
                    .e(dispatcher)
                    .c()
            }.h(false)
            .b()
    }

    // Discards every log message.
    class DropAllTimberTree : Timber.c() {
        override fun m(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?,
        ) {}
    }

    override fun onCreate() {
        // Runs before super.onCreate(), and h.B runs only after Sentry init; keep this order.
        h.A(this)
        super.onCreate()
        Timber.a.r(DropAllTimberTree())
        // The filter is installed during init, so it applies from the first event.
        g3.g(this) { options -> configureSentryOptions(options) }

        h.B(this)
    }

    companion object {
        internal fun configureSentryOptions(options: SentryAndroidOptions) {
            options.setBeforeSend { event, hint -> filterSentryEvent(event, hint) }
        }

        // Drops debug-level events and events logged under a MATOMO tag.
        internal fun filterSentryEvent(
            event: r7,
            hint: o0,
        ): r7? {
            // Returning null from beforeSend drops the event; all other levels are sent.
            if (z7.DEBUG == event.t0()) return null
            val timberTag = event.N("TimberTag")
            // Case-sensitive match; events without a TimberTag pass through.
            if (timberTag?.contains("MATOMO") == true) return null
            return event
        }
    }
}
