/*
 * Hands each download status from a flow, with its content item, to the view model's audio state
 * handler before the next status is taken.
 */
package ir.pririvik.learn.presentation.contents

import kotlinx.coroutines.flow.FlowCollector

internal class AudioContentStateCollector(
    val viewModel: ContentsViewModel,
    val content: ContentItem,
) : FlowCollector<DownloadStatus> {

    override suspend fun emit(value: DownloadStatus) {
        collectAudioState(value)
    }

    private suspend fun collectAudioState(state: DownloadStatus) {
        viewModel.audioContentState(content, state)
    }
}
