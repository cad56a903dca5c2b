/*
 * Carries the twelve launch arguments of the video player activity and converts them to and from a
 * Bundle and a SavedStateHandle. Both writers store every field under its property name, and both
 * readers look up those same keys, so a key renamed in one method must be renamed in the other
 * three. The readers reject a missing or null filePath, isEncrypted, courseId, lessonId or
 * contentId with IllegalArgumentException. When the keys of the other seven are absent, the
 * readers fill them with the constructor defaults.
 */
package ir.pririvik.learn.presentation.player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Parameters without defaults are exactly the ones the readers require. The defaults here match
 * the fallbacks written into both readers, so changing one default means changing it in three
 * places.
 */
public data class VideoPlayerActivityArgs(
  public val filePath: String,
  public val isEncrypted: Boolean,
  public val courseId: String,
  public val lessonId: String,
  public val contentId: String,
  public val secret: String? = null,
  public val showAd: Boolean = false,
  public val adNetwork: Int = 0,
  public val lessonTitle: String? = null,
  public val videoProgressPosition: Long = 0L,
  public val isShowingAd: Boolean = false,
  public val fullScreenLandscape: Boolean = false,
) : NavArgs {
  /**
   * Every key is written, including a null secret or lessonTitle. fromBundle on this result
   * therefore never falls back to a default and reads those two back as null.
   */
  public fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("filePath", this.filePath)
    bundle.putBoolean("isEncrypted", this.isEncrypted)
    bundle.putString("secret", this.secret)
    bundle.putBoolean("showAd", this.showAd)
    bundle.putInt("adNetwork", this.adNetwork)
    bundle.putString("courseId", this.courseId)
    bundle.putString("lessonId", this.lessonId)
    bundle.putString("lessonTitle", this.lessonTitle)
    bundle.putString("contentId", this.contentId)
    bundle.putLong("videoProgressPosition", this.videoProgressPosition)
    bundle.putBoolean("isShowingAd", this.isShowingAd)
    bundle.putBoolean("fullScreenLandscape", this.fullScreenLandscape)
    return bundle
  }

  /**
   * Null secret and lessonTitle are stored as present keys, which fromSavedStateHandle accepts
   * because those two fields are nullable.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val savedStateHandle = SavedStateHandle()
    savedStateHandle["filePath"] = this.filePath
    savedStateHandle["isEncrypted"] = this.isEncrypted
    savedStateHandle["secret"] = this.secret
    savedStateHandle["showAd"] = this.showAd
    savedStateHandle["adNetwork"] = this.adNetwork
    savedStateHandle["courseId"] = this.courseId
    savedStateHandle["lessonId"] = this.lessonId
    savedStateHandle["lessonTitle"] = this.lessonTitle
    savedStateHandle["contentId"] = this.contentId
    savedStateHandle["videoProgressPosition"] = this.videoProgressPosition
    savedStateHandle["isShowingAd"] = this.isShowingAd
    savedStateHandle["fullScreenLandscape"] = this.fullScreenLandscape
    return savedStateHandle
  }

  public companion object {
    /**
     * Rebuilds the arguments from a Bundle, for example one made by toBundle.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoPlayerActivityArgs {
      // This is set before any read, so values are unparceled with the class loader that loaded
      // this class.
      bundle.classLoader = VideoPlayerActivityArgs::class.java.classLoader
      // A present key holding null and an absent key are rejected separately, each with its own
      // message.
      val __filePath : String?
      if (bundle.containsKey("filePath")) {
        __filePath = bundle.getString("filePath")
        if (__filePath == null) {
          throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
      }
      // getBoolean returns a primitive, so only absence can be checked. The same holds for the
      // other Boolean, Int and Long reads in this method.
      val __isEncrypted : Boolean
      if (bundle.containsKey("isEncrypted")) {
        __isEncrypted = bundle.getBoolean("isEncrypted")
      } else {
        throw IllegalArgumentException("Required argument \"isEncrypted\" is missing and does not have an android:defaultValue")
      }
      // An optional nullable field: an absent key and a stored null both give null.
      val __secret : String?
      if (bundle.containsKey("secret")) {
        __secret = bundle.getString("secret")
      } else {
        __secret = null
      }
      // An optional primitive takes its default only when the key is absent; otherwise the stored
      // value is used.
      val __showAd : Boolean
      if (bundle.containsKey("showAd")) {
        __showAd = bundle.getBoolean("showAd")
      } else {
        __showAd = false
      }
      val __adNetwork : Int
      if (bundle.containsKey("adNetwork")) {
        __adNetwork = bundle.getInt("adNetwork")
      } else {
        __adNetwork = 0
      }
      // courseId, lessonId and contentId get the same two checks as filePath.
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __lessonId : String?
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getString("lessonId")
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      val __lessonTitle : String?
      if (bundle.containsKey("lessonTitle")) {
        __lessonTitle = bundle.getString("lessonTitle")
      } else {
        __lessonTitle = null
      }
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getString("contentId")
        if (__contentId == null) {
          throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __videoProgressPosition : Long
      if (bundle.containsKey("videoProgressPosition")) {
        __videoProgressPosition = bundle.getLong("videoProgressPosition")
      } else {
        __videoProgressPosition = 0L
      }
      val __isShowingAd : Boolean
      if (bundle.containsKey("isShowingAd")) {
        __isShowingAd = bundle.getBoolean("isShowingAd")
      } else {
        __isShowingAd = false
      }
      val __fullScreenLandscape : Boolean
      if (bundle.containsKey("fullScreenLandscape")) {
        __fullScreenLandscape = bundle.getBoolean("fullScreenLandscape")
      } else {
        __fullScreenLandscape = false
      }
      // Arguments are positional and follow the constructor's order, not the order of the reads
      // above, so the three ids come before secret. Swapping two same-typed values here, such as
      // courseId and lessonId, would still compile.
      return VideoPlayerActivityArgs(__filePath, __isEncrypted, __courseId, __lessonId, __contentId,
          __secret, __showAd, __adNetwork, __lessonTitle, __videoProgressPosition, __isShowingAd,
          __fullScreenLandscape)
    }

    /**
     * Mirrors fromBundle, but values come back boxed. Unlike fromBundle, a stored null for a
     * Boolean, Int or Long field is rejected here instead of being read as a primitive.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerActivityArgs {
      val __filePath : String?
      if (savedStateHandle.contains("filePath")) {
        __filePath = savedStateHandle["filePath"]
        if (__filePath == null) {
          throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
      }
      // isEncrypted throws both when its key is absent and when the stored value is null.
      val __isEncrypted : Boolean?
      if (savedStateHandle.contains("isEncrypted")) {
        __isEncrypted = savedStateHandle["isEncrypted"]
        if (__isEncrypted == null) {
          throw IllegalArgumentException("Argument \"isEncrypted\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEncrypted\" is missing and does not have an android:defaultValue")
      }
      val __secret : String?
      if (savedStateHandle.contains("secret")) {
        __secret = savedStateHandle["secret"]
      } else {
        __secret = null
      }
      // For optional primitives, an absent key gives the default, but a present null throws.
      // secret and lessonTitle differ, because null is a valid value for them.
      val __showAd : Boolean?
      if (savedStateHandle.contains("showAd")) {
        __showAd = savedStateHandle["showAd"]
        if (__showAd == null) {
          throw IllegalArgumentException("Argument \"showAd\" of type boolean does not support null values")
        }
      } else {
        __showAd = false
      }
      val __adNetwork : Int?
      if (savedStateHandle.contains("adNetwork")) {
        __adNetwork = savedStateHandle["adNetwork"]
        if (__adNetwork == null) {
          throw IllegalArgumentException("Argument \"adNetwork\" of type integer does not support null values")
        }
      } else {
        __adNetwork = 0
      }
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        __courseId = savedStateHandle["courseId"]
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __lessonId : String?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      val __lessonTitle : String?
      if (savedStateHandle.contains("lessonTitle")) {
        __lessonTitle = savedStateHandle["lessonTitle"]
      } else {
        __lessonTitle = null
      }
      val __contentId : String?
      if (savedStateHandle.contains("contentId")) {
        __contentId = savedStateHandle["contentId"]
        if (__contentId == null) {
          throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      // A saved playback position is used as stored, and it is 0 when the key is absent.
      val __videoProgressPosition : Long?
      if (savedStateHandle.contains("videoProgressPosition")) {
        __videoProgressPosition = savedStateHandle["videoProgressPosition"]
        if (__videoProgressPosition == null) {
          throw IllegalArgumentException("Argument \"videoProgressPosition\" of type long does not support null values")
        }
      } else {
        __videoProgressPosition = 0L
      }
      val __isShowingAd : Boolean?
      if (savedStateHandle.contains("isShowingAd")) {
        __isShowingAd = savedStateHandle["isShowingAd"]
        if (__isShowingAd == null) {
          throw IllegalArgumentException("Argument \"isShowingAd\" of type boolean does not support null values")
        }
      } else {
        __isShowingAd = false
      }
      val __fullScreenLandscape : Boolean?
      if (savedStateHandle.contains("fullScreenLandscape")) {
        __fullScreenLandscape = savedStateHandle["fullScreenLandscape"]
        if (__fullScreenLandscape == null) {
          throw IllegalArgumentException("Argument \"fullScreenLandscape\" of type boolean does not support null values")
        }
      } else {
        __fullScreenLandscape = false
      }
      // Same positional order as in fromBundle.
      return VideoPlayerActivityArgs(__filePath, __isEncrypted, __courseId, __lessonId, __contentId,
          __secret, __showAd, __adNetwork, __lessonTitle, __videoProgressPosition, __isShowingAd,
          __fullScreenLandscape)
    }
  }
}
