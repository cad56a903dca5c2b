/*
 * Hands each download status from a flow, with its content item, to the view model's video state
 * handler before the next status is taken.
 */
package ir.pririvik.learn.presentation.contents

import kotlinx.coroutines.flow.FlowCollector

internal class VideoContentStateCollector(
    val viewModel: ContentsViewModel,
    val content: ContentItem
) : FlowCollector<DownloadStatus> {

    override suspend fun emit(value: DownloadStatus) {
        collectVideoState(value)
    }

    private suspend fun collectVideoState(state: DownloadStatus) {
        viewModel.videoContentState(content, state)
    }
}
