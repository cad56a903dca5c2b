package unnamed

import android.os.Parcelable
import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.learn.domain.model.homePage.HomePageSegmentModel

data class HomeUiState(
    val isLoading: Boolean = false,
    val error: ErrorModel = ErrorModel(),
    val segments: List<HomePageSegmentModel>? = null,
)

/** Where the home page was scrolled to, kept across a configuration change. */
data class ScrollPosition(
    val anchorIndex: Int,
    val verticalOffset: Int,
    val horizontalScrollPositions: Map<Int, Parcelable?>,
)
