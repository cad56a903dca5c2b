/*
 * Feeds the downloader's progress flow for the content to the audio progress collector, and
 * suspends while it runs.
 */
package ir.pririvik.learn.presentation.contents

suspend fun ObserveAudioProgressJob(
    viewModel: ContentsViewModel,
    content: ContentItem
) {
    viewModel.downloader.getDownloadInfo(content.id).collect(
        AudioProgressCollector(viewModel, content)
    )
}
