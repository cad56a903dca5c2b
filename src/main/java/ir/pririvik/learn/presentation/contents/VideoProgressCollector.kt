/*
 * Passes each progress value from a flow to the view model as the progress of this one video
 * content item.
 */
package ir.pririvik.learn.presentation.contents

import kotlinx.coroutines.flow.FlowCollector

internal class VideoProgressCollector(
    val viewModel: ContentsViewModel,
    val content: ContentItem
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        updateProgress(value)
    }

    private fun updateProgress(progress: Int) {
        viewModel.updateContentState(content, progress = progress)
    }
}
