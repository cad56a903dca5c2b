/*
 * Subscribes to topics through the configurations repository, catching any Exception it throws so
 * the caller sees none.
 */
package unnamed

class SubscribeToTopicsUseCase(private val configurationsRepository: ConfigurationsRepository) {

    suspend fun subscribe(topics: List<String>) {
        try {
            configurationsRepository.subscribeToTopics(topics)
        } catch (e: Exception) {
            // Subscription failures are ignored
        }
    }
}
