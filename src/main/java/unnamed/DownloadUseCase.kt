/*
 * Looks up the latest download for a content UUID through the repository.
 */
package unnamed

import java.util.UUID

class DownloadUseCase(private val downloadRepository: DownloadRepository) {
    suspend fun loadDownload(uuid: UUID) = downloadRepository.findLatestByContentId(uuid)
}
