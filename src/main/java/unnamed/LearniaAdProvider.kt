package unnamed

import android.content.Context
import android.view.ViewGroup
import java.util.UUID

/** The own-ads provider the lesson screens call (written from AbstractBaseLessonViewModel's call). */
interface LearniaAdProvider {
    suspend fun showAd(
        context: Context,
        adUnitId: UUID,
        deviceKey: String,
        adHolder: ViewGroup,
        adLayout: Int,
        onAdPresented: (() -> Unit)?,
        onAdClicked: (() -> Unit)?,
        onLinkClicked: (String) -> Unit,
    )
}
