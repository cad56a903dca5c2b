/*
 * Feeds the downloader's status flow for the content to the audio state collector, and suspends
 * until the flow ends or the coroutine is cancelled.
 */
package ir.pririvik.learn.presentation.contents

suspend fun ObserveAudioContentStateJob(
    viewModel: ContentsViewModel,
    content: ContentItem
) {
    viewModel.downloader.observeDownloadInfo(content.id).collect(
        AudioContentStateCollector(viewModel, content)
    )
}
