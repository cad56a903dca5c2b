package unnamed

import ir.pririvik.common.domain.model.DeviceDetailsModel

class GetDeviceDetails(
    private val configurationsRepository: ConfigurationsRepository,
) {
    suspend operator fun invoke(): DeviceDetailsModel {
        // Field names differ from the getters: deviceManufacturer takes the brand, and deviceType
        // takes the device name.
        return DeviceDetailsModel(
            deviceId = configurationsRepository.getDeviceIdentifier(),
            deviceModel = configurationsRepository.getDeviceModel(),
            deviceManufacturer = configurationsRepository.getDeviceBrand(),
            osVersion = configurationsRepository.getOsVersion(),
            appVersion = configurationsRepository.getAppVersion(),
            deviceType = configurationsRepository.getDeviceName(),
            language = configurationsRepository.getLanguage(),
        )
    }
}
