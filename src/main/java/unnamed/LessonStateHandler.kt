/*
 * Contract for analytics trackers that act on a lesson model, a device key and an optional device
 * list, and that report loading state with an optional message.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

import ir.pririvik.learn.domain.model.DeviceModel
import ir.pririvik.learn.domain.model.lesson.LessonModel

interface LessonStateHandler : AnalyticsTracker {
    suspend fun determineExactAction(model: LessonModel, deviceKey: String, devices: List<DeviceModel>? = null)
    fun updateState(isLoading: Boolean, message: UiText? = null)
}
