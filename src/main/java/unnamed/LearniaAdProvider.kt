/*
 * Shows an ad for an ad unit inside a given view container. It reports when the ad is presented,
 * when it is closed and which link was clicked through optional callbacks.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import java.util.UUID

interface LearniaAdProvider {
    suspend fun showAd(
        context: Context,
        adUnitId: UUID,
        deviceKey: String,
        adHolder: ViewGroup,
        adLayout: Int,
        onAdPresented: (() -> Unit)?,
        onAdClosed: (() -> Unit)?,
        onLinkClicked: ((String) -> Unit)?
    )
}
