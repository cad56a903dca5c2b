/*
 * Registers a content item with the view model's downloader under the current lesson, and logs
 * before and after the suspending call.
 */
package ir.pririvik.learn.presentation.contents

import android.util.Log

suspend fun EnqueueDownloadCoroutine(
    content: ContentItem,
    viewModel: ContentsViewModel
) {
    Log.d("DownloadTiming", "enqueueDownload calling downloader.enqueue for contentId=${content.id}")
    // The !! throws if the view model's state has no lesson loaded yet.
    viewModel.downloader.registerContent(
        contentModel = content.contentModel,
        lessonModel = viewModel.state.value.lesson!!
    )
    Log.d("DownloadTiming", "downloader.enqueue returned for contentId=${content.id}")
}
