package unnamed

/** Thrown where the storage a path or type names (SD card, USB drive) is not on the device. */
class StorageNotFoundException(message: String) : ValidationException(message)
