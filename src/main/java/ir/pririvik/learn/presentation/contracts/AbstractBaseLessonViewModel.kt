/*
 * Decides whether a lesson may be played on this device and turns that decision into UI events.
 * determineAction reads the device key and fetches the course's registered devices only when the
 * lesson's flags leave the answer open. determineExactAction then maps getPermissionState's
 * verdict to one of three outcomes: onPermittedAction, automatic device registration, or a dialog
 * sent through _uiEvent. Subclasses supply updateState and onPermittedAction. Separately,
 * showLearniaAd displays an ad and routes clicked links through the same channel.
 */
package ir.pririvik.learn.presentation.contracts

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.viewModelScope
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.withArgs
import ir.pririvik.learn.domain.model.DeviceModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.domain.model.lesson.LessonViewPermissions
import ir.pririvik.learn.presentation.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import unnamed.ConfigurationsUseCases
import unnamed.Destination
import unnamed.HttpErrorException
import unnamed.LearniaAdProvider
import unnamed.LearnUseCases
import unnamed.LessonStateHandler
import unnamed.NetworkException
import org.matomo.sdk.Tracker
import unnamed.UiEvent

abstract class AbstractBaseLessonViewModel(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    private val learniaAdProvider: LearniaAdProvider,
    tracker: Tracker,
) : AppViewModel(tracker), LessonStateHandler {

    /**
     * Dialog keys placed in UiEvent.ShowDialog, so the collector can tell which dialog was
     * requested; the LessonModel travels with it as extraData.
     */
    val showPlaybackNotAllowedDialogIdentifier = "showPlaybackNotAllowedDialog"
    val showConfirmAddDeviceDialogIdentifier = "showConfirmAddDeviceDialog"
    val showGenericErrorDialogIdentifier = "showGenericErrorDialog"
    /**
     * Channel() with no capacity is a rendezvous channel, so every send below suspends until a
     * collector receives the event.
     */
    val _uiEvent = Channel<UiEvent>()

    /**
     * Called with true when determineAction starts and with false once a verdict is handled or the
     * device request fails.
     */
    abstract override fun updateState(isLoading: Boolean, message: UiText?)

    /**
     * Runs once playback is allowed, either directly from the permission check or after the device
     * has been registered.
     */
    abstract suspend fun onPermittedAction(lesson: LessonModel)

    /**
     * Registers this device's key under the lesson's course, then continues with
     * onPermittedAction. Any exception from these steps is reported as a server error, including a
     * null courseId or a failure inside onPermittedAction.
     */
    open suspend fun addDeviceToAttendance(model: LessonModel) {
        try {
            val deviceDetails = configurationsUseCases.deviceDetails.invoke()
            // courseId!! throws when courseId is null; the catch below turns that into the server
            // error message.
            learnUseCases.addDeviceToAttendance(deviceDetails.deviceKey, model.courseId!!)
            onPermittedAction(model)
        } catch (e: Exception) {
            _uiEvent.send(
                UiEvent.ShowError(
                    UiText.StringResource(
                        R.string.server_error_message
                    )
                )
            )
        }
    }

    open suspend fun determineAction(model: LessonModel) {
        updateState(true, UiText.StringResource(R.string.wait_message))
        // This call is outside the try, so a failure here reaches the caller while the loading
        // state stays set.
        val deviceKey = configurationsUseCases.deviceDetails.invoke().deviceKey
        // When this returns false, getPermissionState returns before it reads the devices list. A
        // null list therefore never yields NO_CURRENT_DEVICES_DATA on this path, and no request is
        // made.
        if (!shouldAskForCurrentDevices(lesson = model)) {
            determineExactAction(model, deviceKey)
            return
        }
        try {
            val devices = learnUseCases.courseDevices.invoke(model.courseId!!)
            determineExactAction(model, deviceKey, devices)
        } catch (e: Exception) {
            updateState(false)
            // Branches are tried in order. SocketTimeoutException and UnknownHostException are
            // subclasses of IOException, so all three land in the first branch and show the server
            // error.
            when (e) {
                is HttpErrorException, is UnknownHostException, is IOException, is SocketTimeoutException -> {
                    _uiEvent.send(
                        UiEvent.ShowError(
                            UiText.StringResource(
                                R.string.server_error_message
                            )
                        )
                    )
                }

                is NetworkException -> {
                    _uiEvent.send(
                        UiEvent.ShowError(
                            UiText.StringResource(
                                R.string.check_network_connection_message
                            )
                        )
                    )
                }

                else -> {
                    _uiEvent.send(
                        UiEvent.ShowError(
                            UiText.StringResource(
                                R.string.an_error_occurred
                            )
                        )
                    )
                }
            }
        }
    }

    override suspend fun determineExactAction(
        model: LessonModel,
        deviceKey: String,
        devices: List<DeviceModel>?,
    ) {
        // Every LessonViewPermissions value has a branch below, so the when needs no else.
        val permission = getPermissionState(model, deviceKey, devices)
        when (permission) {
            LessonViewPermissions.PERMITTED -> {
                onPermittedAction(model)
            }

            // All three refusals share one dialog. generatePermissionMessage decides the wording,
            // and only NOT_PERMITTED_TO_ADD_NEW_DEVICE lists device names.
            LessonViewPermissions.NOT_PERMITTED, LessonViewPermissions.NOT_PERMITTED_TO_ADD_NEW_DEVICE, LessonViewPermissions.NOT_ATTENDED -> {
                _uiEvent.send(
                    UiEvent.ShowDialog(
                        showPlaybackNotAllowedDialogIdentifier,
                        generatePermissionMessage(permission, devices),
                        model
                    )
                )
            }

            LessonViewPermissions.SHOULD_ADD_DEVICE_TO_ATTENDANCE, LessonViewPermissions.SHOULD_ADD_FIRST_DEVICE_TO_ATTENDANCE -> {
                // addDeviceToAttendance already catches Exception itself, so this handler only
                // sees what escapes that method, such as a failure of its own send, or whatever an
                // override throws.
                try {
                    addDeviceToAttendance(model)
                } catch (_: Exception) {
                }
            }

            LessonViewPermissions.SHOULD_ASK_TO_ADD_DEVICE_TO_ATTENDANCE, LessonViewPermissions.SHOULD_ASK_TO_ADD_FIRST_DEVICE_TO_ATTENDANCE -> {
                // Registration needs the user's consent here, so nothing is registered in this
                // branch; the lesson goes with the dialog as extraData.
                _uiEvent.send(
                    UiEvent.ShowDialog(
                        showConfirmAddDeviceDialogIdentifier,
                        message = generatePermissionMessage(permission, devices),
                        extraData = model
                    )
                )
            }

            LessonViewPermissions.NO_CURRENT_DEVICES_DATA -> {
                _uiEvent.send(
                    UiEvent.ShowDialog(
                        showGenericErrorDialogIdentifier,
                        message = generatePermissionMessage(permission, devices),
                        extraData = model
                    )
                )
            }
        }
        // Clears loading after every branch, including after onPermittedAction or device
        // registration has returned.
        updateState(false)
    }

    open fun generatePermissionMessage(
        permission: LessonViewPermissions,
        devices: List<DeviceModel>?,
    ): UiText {
        // States that never open a dialog (PERMITTED and the two automatic-registration states)
        // get an empty DynamicString.
        return when (permission) {
            LessonViewPermissions.PERMITTED -> {
                UiText.DynamicString("")
            }

            LessonViewPermissions.NOT_PERMITTED -> {
                UiText.StringResource(R.string.playback_not_allowed_on_device_error_message)
            }

            LessonViewPermissions.NOT_PERMITTED_TO_ADD_NEW_DEVICE -> {
                // Each device name is preceded by a newline. For example, devices "Phone" and
                // "Tablet" give "\nPhone\nTablet", and a null or empty list gives "".
                val devicesListBuilder = StringBuilder().apply {
                    devices?.forEach {
                        append("\n")
                        append(it.name)
                    }
                }.toString()
                // apply returns the StringResource itself, so the value returned by withArgs is
                // not what this branch yields.
                UiText.StringResource(R.string.playback_not_allowed_with_devices_list_message).apply {
                    withArgs(devicesListBuilder)
                }
            }

            LessonViewPermissions.NOT_ATTENDED -> {
                UiText.StringResource(R.string.not_attended_message)
            }

            LessonViewPermissions.SHOULD_ADD_DEVICE_TO_ATTENDANCE, LessonViewPermissions.SHOULD_ADD_FIRST_DEVICE_TO_ATTENDANCE -> {
                UiText.DynamicString("")
            }

            LessonViewPermissions.SHOULD_ASK_TO_ADD_FIRST_DEVICE_TO_ATTENDANCE -> {
                UiText.StringResource(R.string.new_device_attendance_message)
            }

            LessonViewPermissions.SHOULD_ASK_TO_ADD_DEVICE_TO_ATTENDANCE -> {
                val devicesListBuilder = StringBuilder().apply {
                    devices?.forEach {
                        append("\n")
                        append(it.name)
                    }
                }.toString()
                UiText.StringResource(R.string.add_device_to_attendance_templated_message).apply {
                    withArgs(devicesListBuilder)
                }
            }

            LessonViewPermissions.NO_CURRENT_DEVICES_DATA -> {
                UiText.StringResource(R.string.get_attendance_devices_error_message)
            }
        }
    }

    /**
     * Maps the two flags to four states: first device plus ask gives
     * SHOULD_ASK_TO_ADD_FIRST_DEVICE_TO_ATTENDANCE, and not first without ask gives
     * SHOULD_ADD_DEVICE_TO_ATTENDANCE.
     */
    open fun getAddDeviceExactPermission(
        shouldAskToAddDevice: Boolean,
        isFirstDevice: Boolean,
    ): LessonViewPermissions {
        return if (isFirstDevice) {
            if (shouldAskToAddDevice) {
                LessonViewPermissions.SHOULD_ASK_TO_ADD_FIRST_DEVICE_TO_ATTENDANCE
            } else {
                LessonViewPermissions.SHOULD_ADD_FIRST_DEVICE_TO_ATTENDANCE
            }
        } else {
            if (shouldAskToAddDevice) {
                LessonViewPermissions.SHOULD_ASK_TO_ADD_DEVICE_TO_ATTENDANCE
            } else {
                LessonViewPermissions.SHOULD_ADD_DEVICE_TO_ATTENDANCE
            }
        }
    }

    /**
     * The checks run in a fixed order: free lesson, already registered, not attended, missing
     * device data, then the device list. Each early return means later checks assume the earlier
     * ones failed.
     */
    open fun getPermissionState(
        lesson: LessonModel,
        deviceKey: String,
        devices: List<DeviceModel>?,
    ): LessonViewPermissions {
        if (lesson.free) {
            // A free lesson in a free course whose attendance lacks this device gets
            // SHOULD_ADD_FIRST_DEVICE_TO_ATTENDANCE, which registers it without asking. Any other
            // free lesson is permitted.
            return if (lesson.courseIsFree && !lesson.attendanceContainsDevice) {
                getAddDeviceExactPermission(shouldAskToAddDevice = false, isFirstDevice = true)
            } else {
                LessonViewPermissions.PERMITTED
            }
        }
        if (lesson.courseCanBePlayedOnDevice && lesson.attendanceContainsDevice) {
            return LessonViewPermissions.PERMITTED
        }
        if (!lesson.attendedToCourse) {
            return LessonViewPermissions.NOT_ATTENDED
        }
        return if (devices == null) {
            LessonViewPermissions.NO_CURRENT_DEVICES_DATA
        } else {
            if (lesson.courseCanBePlayedOnDevice) {
                // With no devices registered yet, courseWarnWhenDeviceLimitNotExceeded alone
                // decides whether to confirm with the user before registering.
                if (devices.isEmpty()) {
                    getAddDeviceExactPermission(
                        shouldAskToAddDevice = lesson.courseWarnWhenDeviceLimitNotExceeded,
                        isFirstDevice = true
                    )
                } else {
                    // Compares the id's string form with the key, so a device with id 7 matches
                    // deviceKey "7" and is permitted; key "9" falls through to the add-device
                    // states.
                    if (devices.any { it.id.toString() == deviceKey }) {
                        LessonViewPermissions.PERMITTED
                    } else {
                        getAddDeviceExactPermission(
                            shouldAskToAddDevice = lesson.courseWarnWhenDeviceLimitNotExceeded,
                            isFirstDevice = false
                        )
                    }
                }
            } else {
                // When the course cannot be played on this device, an empty list gives the plain
                // refusal, and a non-empty one gives the refusal that lists the existing devices.
                if (devices.isEmpty()) {
                    LessonViewPermissions.NOT_PERMITTED
                } else {
                    LessonViewPermissions.NOT_PERMITTED_TO_ADD_NEW_DEVICE
                }
            }
        }
    }

    open fun shouldAskForCurrentDevices(lesson: LessonModel): Boolean {
        if (lesson.free) {
            return false
        }
        // Returns true exactly for the inputs that reach the devices branch of getPermissionState:
        // not free, not already playable with this device registered, and attended.
        return (!lesson.courseCanBePlayedOnDevice || !lesson.attendanceContainsDevice) && lesson.attendedToCourse
    }

    open fun showLearniaAd(
        context: Context,
        adUnitId: UUID,
        adHolder: ViewGroup,
        @LayoutRes adLayout: Int,
        onAdPresented: (() -> Unit)?,
        onAdClosed: (() -> Unit)?,
    ) {
        // Runs in viewModelScope, so the key lookup and ad request are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            val deviceKey = configurationsUseCases.deviceDetails.invoke().deviceKey
            learniaAdProvider.showAd(
                context = context,
                adUnitId = adUnitId,
                deviceKey = deviceKey,
                adHolder = adHolder,
                adLayout = adLayout,
                onAdPresented = onAdPresented,
                onAdClosed = onAdClosed,
                onLinkClicked = { url ->
                    viewModelScope.launch {
                        // Links to the app's own site are navigated in-app, others are opened as plain URLs
                        if (url.startsWith("https://learning.example") || url.startsWith("http://learning.example")) {
                            _uiEvent.send(
                                UiEvent.Navigate(
                                    destination = Destination.Url(
                                        url = url,
                                    )
                                )
                            )
                        } else if (url.isNotEmpty()) {
                            // Empty URLs produce no event.
                            _uiEvent.send(UiEvent.OpenUrl(url = url))
                        }
                    }
                }
            )
        }
    }
}
