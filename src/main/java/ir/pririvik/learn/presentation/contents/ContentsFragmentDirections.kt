/*
 * Builds the navigation requests the contents screen can issue. The companion's two functions fill
 * in defaults and return private data classes, so callers only ever hold a NavDirections. Each
 * class pairs a fixed action resource id with an arguments getter that builds a new Bundle on
 * every read. The string keys written there must match the argument names the target destination
 * reads.
 */
package ir.pririvik.learn.presentation.contents

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.pririvik.learn.presentation.R

class ContentsFragmentDirections private constructor() {
  companion object Factory {

    /**
     * Only the first five parameters are required. For example, toVideoPlayerActivity("a.mp4",
     * true, "c", "l", "x") yields a Bundle with secret and lessonTitle null, adNetwork 0,
     * videoProgressPosition 0 and every other flag false.
     */
    public fun toVideoPlayerActivity(
      filePath: String,
      isEncrypted: Boolean,
      courseId: String,
      lessonId: String,
      contentId: String,
      secret: String? = null,
      showAd: Boolean = false,
      adNetwork: Int = 0,
      lessonTitle: String? = null,
      videoProgressPosition: Long = 0L,
      isShowingAd: Boolean = false,
      fullScreenLandscape: Boolean = false
    ): NavDirections = ActionContentListFragmentToVideoPlayerActivity(filePath, isEncrypted,
        courseId, lessonId, contentId, secret, showAd, adNetwork, lessonTitle,
        videoProgressPosition, isShowingAd, fullScreenLandscape)

    /**
     * contentToScrollTo is nullable but has no default, so callers must pass it even when it is
     * null.
     */
    public fun toContentsSelf(
      lessonId: String,
      checkRestrictions: Boolean,
      contentToScrollTo: String?
    ): NavDirections = ActionContentsFragmentSelf(lessonId, checkRestrictions, contentToScrollTo)
  }

  private data class ActionContentListFragmentToVideoPlayerActivity(
    val filePath: String,
    val isEncrypted: Boolean,
    val courseId: String,
    val lessonId: String,
    val contentId: String,
    val secret: String?,
    val showAd: Boolean,
    val adNetwork: Int,
    val lessonTitle: String?,
    val videoProgressPosition: Long,
    val isShowingAd: Boolean,
    val fullScreenLandscape: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_contentListFragment_to_videoPlayerActivity

    override val arguments: Bundle
      get() {
        // A fresh Bundle means later changes to one returned Bundle never reach the next read.
        // Order of the puts does not matter because each value is stored under its own key.
        val result = Bundle()
        result.putString("filePath", this.filePath)
        result.putBoolean("isEncrypted", this.isEncrypted)
        result.putString("secret", this.secret)
        result.putBoolean("showAd", this.showAd)
        result.putInt("adNetwork", this.adNetwork)
        result.putString("courseId", this.courseId)
        result.putString("lessonId", this.lessonId)
        result.putString("lessonTitle", this.lessonTitle)
        result.putString("contentId", this.contentId)
        result.putLong("videoProgressPosition", this.videoProgressPosition)
        result.putBoolean("isShowingAd", this.isShowingAd)
        result.putBoolean("fullScreenLandscape", this.fullScreenLandscape)
        return result
      }
  }

  private data class ActionContentsFragmentSelf(
    val lessonId: String,
    val checkRestrictions: Boolean,
    val contentToScrollTo: String?
  ) : NavDirections {
    /**
     * This action leads back to the contents screen itself, so it reopens that screen with a new
     * lesson id.
     */
    override val actionId: Int = R.id.action_contentsFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lessonId", this.lessonId)
        result.putBoolean("checkRestrictions", this.checkRestrictions)
        // A null contentToScrollTo is stored as a null value under its key rather than being left
        // out.
        result.putString("contentToScrollTo", this.contentToScrollTo)
        return result
      }
  }
}
