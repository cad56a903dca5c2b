/*
 * Use case that gathers device identity and app details from a ConfigurationsRepository into one
 * DeviceDetailsModel when invoked.
 */
package unnamed

import ir.pririvik.common.domain.model.DeviceDetailsModel

class GetDeviceDetails(
    private val configurationsRepository: ConfigurationsRepository,
) {
    /**
     * Each field comes from its own suspend call, made one after another in the listed order; the
     * platform fills clientName and the serial number fills osSerial.
     */
    suspend operator fun invoke(): DeviceDetailsModel {
        return DeviceDetailsModel(
            deviceKey = configurationsRepository.getDeviceKey(),
            deviceName = configurationsRepository.getDeviceName(),
            clientName = configurationsRepository.getPlatform(),
            appVersion = configurationsRepository.getAppVersion(),
            androidId = configurationsRepository.getAndroidId(),
            osSerial = configurationsRepository.getSerialNumber(),
            pseudoId = configurationsRepository.getPseudoId(),
        )
    }
}
