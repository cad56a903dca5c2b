/*
 * Receives Firebase Cloud Messaging callbacks and turns them into app updates or system
 * notifications. Data messages are parsed into a payload. Two push types update the course storage
 * type or the API address in the background. Every other type is built into a notification whose
 * channel, style and custom views follow the payload, and a shared-preferences history of push ids
 * keeps a push from being shown twice. Messages with only a notification part show a fixed-id
 * simple notification. A token refresh stores the token and subscribes to the "all" topic, and
 * handled messages are reported as Matomo events.
 */
package ir.pririvik.presentation.push.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.android.core.SentryLogcatAdapter
import ir.pririvik.presentation.R
import ir.pririvik.presentation.main.MainActivity
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import unnamed.ApiConfig
import unnamed.ConfigurationsUseCases
import unnamed.LearnUseCases
import unnamed.PushNotifier
import unnamed.PushPayload
import unnamed.PushPayloadParser
import unnamed.PushType
import unnamed.Priority
import unnamed.setLayoutDirectionRtl
import unnamed.setViewVisible

@AndroidEntryPoint
class PushReceiverService : Hilt_PushReceiverService() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var configurationsUseCases: ConfigurationsUseCases

    @Inject
    lateinit var learnUseCases: LearnUseCases

    /**
     * A new PushNotifier is made for each message. A non-empty data map takes precedence, so any
     * notification part sent alongside data is ignored.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val pushNotifier = PushNotifier(this)
        if (remoteMessage.data.isNotEmpty()) {
            // Only a RuntimeException from the parser is caught; such a message is dropped after a
            // warning, with no notification and no tracking event.
            val payload = try {
                PushPayloadParser.parse(remoteMessage.data, gson)
            } catch (e: RuntimeException) {
                SentryLogcatAdapter.w(LOG_TAG, "Ignoring malformed notification payload")
                return
            }

            when (payload.type) {
                PushType.ChangeCourseStorageType -> {
                    // The update runs in a new IO-dispatcher scope, so onMessageReceived returns
                    // before it finishes, and the event is sent only after updateStorageType
                    // returns.
                    CoroutineScope(Dispatchers.IO).launch {
                        pushNotifier.updateStorageType(
                            learnUseCases,
                            payload.courseId,
                            payload.storageType,
                        )
                        // The event name joins fields with "|", e.g. pushId 42, courseId 7 gives
                        // "pushId:42|courseId:7|storageType:" followed by the storage type.
                        TrackHelper.track()
                            .event("PushNotification", "ChangeCourseStorageType")
                            .name(
                                "pushId:" + payload.pushId + "|" +
                                    "courseId:" + payload.courseId + "|" +
                                    "storageType:" + payload.storageType
                            )
                            .with(tracker)
                    }
                }

                PushType.ChangeApiIpAddressConfig -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        pushNotifier.updateIpAddress(
                            configurationsUseCases,
                            payload.ipAddress,
                        )
                        // The recorded address is read from ApiConfig after updateIpAddress has
                        // run, not taken from the payload.
                        TrackHelper.track()
                            .event("PushNotification", "ChangeApiIpAddressConfig")
                            .name(
                                "pushId:" + payload.pushId + "|" +
                                    "ipAddress:" + ApiConfig.ipAddress()
                            )
                            .with(tracker)
                    }
                }

                else -> {
                    // The event is sent even when showPushNotification returns early for an
                    // already shown push.
                    showPushNotification(pushNotifier, payload)
                    TrackHelper.track()
                        .event("PushNotification", "DataPushNotificationReceived")
                        .name("pushId:" + payload.pushId)
                        .with(tracker)
                }
            }
        } else {
            // With no data, only a message carrying a notification part does anything; a null
            // title is concatenated as "pushTitle:null".
            remoteMessage.notification?.let { notification ->
                TrackHelper.track()
                    .event("PushNotification", "NormalPushNotificationReceived")
                    .name("pushTitle:" + notification.title)
                    .with(tracker)

                showNormalNotification(
                    pushNotifier = pushNotifier,
                    title = notification.title,
                    content = notification.body
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Storing the token and subscribing to "all" run off the main thread, after the superclass
        // call.
        CoroutineScope(Dispatchers.IO).launch {
            configurationsUseCases.updatePushToken.invoke(token)
            FirebaseMessaging.getInstance().subscribeToTopic("all")
        }
    }

    /**
     * Shows a notification with a custom view from just a title and body; request code 0 and
     * notification id 0 mean each new one replaces the one before.
     */
    private fun showNormalNotification(
        pushNotifier: PushNotifier,
        title: String?,
        content: String?
    ) {
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, activities above it are closed instead of
        // stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, pushNotifier.pendingFlags())

        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(ir.pririvik.presentation.R.drawable.ic_launcher_foreground)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(100))
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setContent(buildSimpleNotificationView(title, content))

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8.0; creating one whose id already exists leaves its
        // settings as first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    NORMAL_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH,
                )
            )
        }
        manager.notify(0, builder.build())
    }

    /**
     * Builds and posts the notification for a data push, then records its id in the display
     * history.
     */
    private fun showPushNotification(pushNotifier: PushNotifier, payload: PushPayload) {
        val prefs = getSharedPreferences(PUSH_HISTORY_PREF, MODE_PRIVATE)
        // A blank pushId counts as absent: no duplicate check, no history entry and a random
        // notification id.
        val pushId = payload.pushId?.takeIf { it.isNotBlank() }
        // A push that was already shown is not shown again.
        if (pushId != null && prefs.contains(pushId)) return

        // A channel keeps the importance, sound and vibration it was created with, so each
        // combination of them gets a channel of its own.
        val channelId = "$CHANNEL_ID-${payload.priority}-${payload.vibrate}-${payload.sound}"
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(ir.pririvik.presentation.R.drawable.ic_round_menu_book_24)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setWhen(System.currentTimeMillis())
            .setColor(ContextCompat.getColor(this, ir.pririvik.presentation.R.color.colorPrimary))
            .setContentIntent(pushNotifier.contentIntent(payload))

        // Before Android 8.0 the builder's priority decides how the notification alerts; from 8.0
        // the channel importance set further down does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (payload.priority == Priority.High) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_LOW)
            }
        }

        // Pattern values alternate off and on times in milliseconds, so 500, 500 waits half a
        // second and then vibrates for half a second.
        if (payload.vibrate) {
            builder.setVibrate(longArrayOf(500, 500))
        } else {
            builder.setVibrate(longArrayOf(0L))
        }

        if (payload.sound) {
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        } else {
            builder.setSound(null)
        }

        // Actions are added in the order PushNotifier returns them.
        pushNotifier.actions(payload).forEach(builder::addAction)

        // Declared outside the branch so the Glide targets further down can fill images into the
        // same view objects; both stay null for non-rich payloads.
        var simpleView: RemoteViews? = null
        var bigView: RemoteViews? = null
        // Rich payloads use custom layouts whose images load asynchronously after posting; the
        // collapsed view is also the heads-up view.
        if (payload.isRich) {
            simpleView = buildNotificationView(payload)
            builder.setCustomContentView(simpleView)

            bigView = buildBigNotificationView(payload)
            builder.setCustomBigContentView(bigView)
            builder.setCustomHeadsUpContentView(simpleView)
        } else {
            builder.setContentTitle(payload.title)
            builder.setContentText(payload.body)
            // loadBitmap blocks up to IMAGE_LOAD_TIMEOUT_SECONDS per image, so with both URLs set
            // this can wait about 6 seconds before posting.
            val largeIcon = loadBitmap(payload.imageUrl, SIMPLE_IMAGE_SIZE)
            largeIcon?.let(builder::setLargeIcon)
            val bigImage = loadBitmap(payload.bigImageUrl, BIG_IMAGE_SIZE)
            // A loaded big image selects BigPictureStyle, with the summary falling back to body
            // when bigText is blank; otherwise BigTextStyle falls back to title and body.
            if (bigImage != null) {
                val style = NotificationCompat.BigPictureStyle()
                    .setSummaryText(payload.bigText?.takeIf { it.isNotBlank() } ?: payload.body)
                // On Android 12 and later this keeps the big picture out of the collapsed
                // notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    style.showBigPictureWhenCollapsed(false)
                }
                style.bigPicture(bigImage)
                // The large icon is also shown in the expanded picture layout.
                largeIcon?.let(style::bigLargeIcon)
                if (!payload.bigTitle.isNullOrBlank()) {
                    style.setBigContentTitle(payload.bigTitle)
                }
                builder.setStyle(style)
            } else {
                val style = NotificationCompat.BigTextStyle()
                    .setSummaryText(payload.title)
                if (!payload.bigTitle.isNullOrBlank()) {
                    style.setBigContentTitle(payload.bigTitle)
                } else {
                    style.setBigContentTitle(payload.title)
                }
                if (!payload.bigText.isNullOrBlank()) {
                    style.bigText(payload.bigText)
                } else {
                    style.bigText(payload.body)
                }
                builder.setStyle(style)
            }
        }

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel repeats the builder's priority, vibration and sound, since from Android 8.0
        // these come from the channel and not the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                CHANNEL_NAME,
                if (payload.priority == Priority.High) {
                    NotificationManager.IMPORTANCE_HIGH
                } else {
                    NotificationManager.IMPORTANCE_LOW
                },
            )
            if (payload.vibrate) {
                channel.enableVibration(true)
                channel.vibrationPattern = longArrayOf(500, 500)
            } else {
                channel.enableVibration(false)
                channel.vibrationPattern = longArrayOf(0L)
            }
            if (payload.sound) {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, null)
            } else {
                channel.setSound(null, null)
            }

            manager.createNotificationChannel(channel)
        }

        // This instance is the one the Glide targets re-post once their bitmaps arrive.
        val notification = builder.build()
        // The same pushId always maps to the same id, so a re-sent push replaces its earlier
        // notification; without one, the id is random in 0..9998.
        val notificationId =
            pushId?.hashCode() ?: Random().nextInt(9999)
        // Each NotificationTarget sets its bitmap into the given view and re-posts the
        // notification under notificationId; the icon goes into both views, the big image into the
        // expanded one.
        if (payload.isRich) {
            payload.imageUrl?.takeIf { it.isNotBlank() }?.let {
                Glide.with(this)
                    .asBitmap()
                    .load(payload.imageUrl)
                    .into(NotificationTarget(this, R.id.notification_icon, simpleView, notification, notificationId))

                Glide.with(this)
                    .asBitmap()
                    .load(payload.imageUrl)
                    .into(NotificationTarget(this, R.id.notification_icon, bigView, notification, notificationId))
            }
            payload.bigImageUrl?.takeIf { it.isNotBlank() }?.let {
                Glide.with(this)
                    .asBitmap()
                    .load(payload.bigImageUrl)
                    .into(NotificationTarget(this, R.id.notification_image, bigView, notification, notificationId))
            }
        }

        // A second build is posted now; the Glide results arrive later and re-post with the same
        // id, sharing the same RemoteViews objects.
        manager.notify(notificationId, builder.build())
        // The key is stored only after posting. The method returned earlier if prefs already held
        // this pushId, so the new key is never among the trimmed entries, and the ascending sort
        // by stored time puts the oldest first.
        if (pushId != null) {
            // Record the push and drop the oldest entries beyond the history limit.
            val editor = prefs.edit().putLong(pushId, System.currentTimeMillis())
            // prefs.all does not include the pending put, so it is counted separately; with 260
            // entries already stored, the 6 oldest are removed.
            prefs.all.entries
                .sortedWith(EntryValueComparator())
                .take((prefs.all.size + 1 - MAX_PUSH_HISTORY_ITEMS).coerceAtLeast(0))
                .forEach { editor.remove(it.key) }
            // apply() writes asynchronously; the put and all removals are committed together.
            editor.apply()
        }
    }

    /**
     * Unlike the payload views, the title, message and launcher icon here are never hidden.
     */
    private fun buildSimpleNotificationView(
        title: String?,
        content: String?,
    ): RemoteViews {
        val notificationView = RemoteViews(
            applicationContext.packageName,
            ir.pririvik.presentation.R.layout.notification,
        )

        notificationView.setLayoutDirectionRtl(ir.pririvik.presentation.R.id.notification_linear_layout)
        notificationView.setTextViewText(ir.pririvik.presentation.R.id.notification_title, title)
        notificationView.setTextViewText(ir.pririvik.presentation.R.id.notification_message, content)
        notificationView.setImageViewResource(ir.pririvik.presentation.R.id.notification_icon, R.mipmap.ic_launcher)

        return notificationView
    }

    /**
     * Collapsed rich layout: title, message and icon are hidden when blank, and the launcher icon
     * is a placeholder until the Glide target replaces it.
     */
    private fun buildNotificationView(payload: PushPayload): RemoteViews {
        val notificationView = RemoteViews(
            applicationContext.packageName,
            ir.pririvik.presentation.R.layout.notification,
        )

        notificationView.setLayoutDirectionRtl(ir.pririvik.presentation.R.id.notification_linear_layout)
        notificationView.setTextViewText(ir.pririvik.presentation.R.id.notification_title, payload.title)
        notificationView.setViewVisible(ir.pririvik.presentation.R.id.notification_title, !payload.title.isNullOrBlank())
        notificationView.setTextViewText(ir.pririvik.presentation.R.id.notification_message, payload.body)
        notificationView.setViewVisible(ir.pririvik.presentation.R.id.notification_message, !payload.body.isNullOrBlank())
        notificationView.setImageViewResource(ir.pririvik.presentation.R.id.notification_icon, R.mipmap.ic_launcher)
        notificationView.setViewVisible(ir.pririvik.presentation.R.id.notification_icon, !payload.imageUrl.isNullOrBlank())

        return notificationView
    }

    /**
     * The expanded view shows bigTitle and bigText, not title and body, so a payload with both
     * blank shows only its images when expanded.
     */
    private fun buildBigNotificationView(payload: PushPayload): RemoteViews {
        val notificationView = RemoteViews(
            applicationContext.packageName,
            ir.pririvik.presentation.R.layout.notification_big,
        )

        notificationView.setLayoutDirectionRtl(ir.pririvik.presentation.R.id.big_notification_linear_layout)
        notificationView.setTextViewText(ir.pririvik.presentation.R.id.notification_title, payload.bigTitle)
        notificationView.setViewVisible(ir.pririvik.presentation.R.id.notification_title, !payload.bigTitle.isNullOrBlank())
        notificationView.setTextViewText(ir.pririvik.presentation.R.id.notification_message, payload.bigText)
        notificationView.setViewVisible(ir.pririvik.presentation.R.id.notification_message, !payload.bigText.isNullOrBlank())
        notificationView.setImageViewResource(ir.pririvik.presentation.R.id.notification_icon, R.mipmap.ic_launcher)
        notificationView.setViewVisible(ir.pririvik.presentation.R.id.notification_icon, !payload.imageUrl.isNullOrBlank())
        notificationView.setImageViewResource(ir.pririvik.presentation.R.id.notification_image, R.mipmap.ic_launcher)
        notificationView.setViewVisible(ir.pririvik.presentation.R.id.notification_image, !payload.bigImageUrl.isNullOrBlank())

        return notificationView
    }

    /**
     * Loads a bitmap scaled to fit a sizePx square by blocking on Glide's future; any failure,
     * including the timeout, yields null and the caller shows text only.
     */
    private fun loadBitmap(url: String?, sizePx: Int): android.graphics.Bitmap? {
        if (url.isNullOrBlank()) return null
        val target = Glide.with(this)
            .asBitmap()
            .load(url)
            .submit(sizePx, sizePx)
        return try {
            // The copy gives the caller a bitmap of its own, so clearing the target in finally,
            // which releases Glide's resource, does not affect the returned image.
            target.get(IMAGE_LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .copy(android.graphics.Bitmap.Config.ARGB_8888, false)
        } catch (e: Exception) {
            // The interrupt flag is restored so code further up the thread can still see the
            // interruption.
            if (e is InterruptedException) Thread.currentThread().interrupt()
            SentryLogcatAdapter.w(LOG_TAG, "Notification image unavailable; showing text")
            null
        } finally {
            Glide.with(this).clear(target)
        }
    }

    private companion object {
        const val LOG_TAG = "PushNotification"
        const val PUSH_HISTORY_PREF = "push_display_history"
        const val SIMPLE_IMAGE_SIZE = 192
        /**
         * After each recorded push the history holds at most this many ids: with 254 stored, 254 +
         * 1 - 255 = 0 are removed, leaving 255.
         */
        const val MAX_PUSH_HISTORY_ITEMS = 255
        const val IMAGE_LOAD_TIMEOUT_SECONDS = 3L
        const val BIG_IMAGE_SIZE = 1200
        const val CHANNEL_ID = "notification_channel"
        const val CHANNEL_NAME = "sampleapp_push"
        const val NORMAL_CHANNEL_NAME = "sampleapp_push_normal"
    }
}
