/*
 * Gson maps the JSON values "0" and "1" to Normal and High.
 */
package unnamed

import com.google.gson.annotations.SerializedName

enum class Priority {
  @SerializedName("0") Normal,

  @SerializedName("1") High;

  companion object
}
