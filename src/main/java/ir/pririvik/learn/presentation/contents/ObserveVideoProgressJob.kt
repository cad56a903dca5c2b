/*
 * Feeds the downloader's progress flow for the content to the video progress collector, and
 * suspends while it runs.
 */
package ir.pririvik.learn.presentation.contents

suspend fun ObserveVideoProgressJob(
    viewModel: ContentsViewModel,
    content: ContentItem
) {
    viewModel.downloader.getDownloadInfo(content.id).collect(
        VideoProgressCollector(viewModel, content)
    )
}
