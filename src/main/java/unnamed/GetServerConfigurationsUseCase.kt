/*
 * Fetches configurations, optionally forcing a refresh, clears latestVersion unless its
 * latestWorkingVersion is newer than 5.0.20, saves the features and returns the filtered copy.
 */
package unnamed

import ir.pririvik.common.domain.model.ConfigurationModel

class GetServerConfigurationsUseCase(private val configurationsRepository: ConfigurationsRepository) {

    suspend operator fun invoke(forceRefresh: Boolean = false): ConfigurationModel {
        val configurations = configurationsRepository.fetchConfigurations(forceRefresh)

        var filteredConfigurations = configurations.copy()

        configurations.latestVersion?.let { update ->
            if (!isBelowMinimumVersion(update.latestWorkingVersion)) {
                filteredConfigurations = filteredConfigurations.copy(latestVersion = null)
            }
        }

        val features = filteredConfigurations.features

        configurationsRepository.saveFeatures(features)

        return filteredConfigurations
    }

    /**
     * Compares the first three dot-separated numbers and ignores later parts, e.g. 5.1.0 gives
     * true since minor 0 < 1, while 5.0.20 gives false.
     */
    fun isBelowMinimumVersion(latestWorkingVersion: String): Boolean {
        try {
            val requiredVersion = "5.0.20".split('.')
            val currentVersion = latestWorkingVersion.split('.')
            val requiredMajor = requiredVersion[0].toInt()
            val requiredMinor = requiredVersion[1].toInt()
            val requiredPatch = requiredVersion[2].toInt()
            val currentMajor = currentVersion[0].toInt()
            val currentMinor = currentVersion[1].toInt()
            val currentPatch = currentVersion[2].toInt()

            if (requiredMajor > currentMajor)
                return false

            if (requiredMajor < currentMajor)
                return true

            if (requiredMinor > currentMinor)
                return false

            if (requiredMinor < currentMinor)
                return true

            return requiredPatch < currentPatch
        } catch (_: Exception) {
            return false
        }
    }
}
