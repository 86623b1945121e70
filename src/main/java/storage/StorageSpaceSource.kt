package storage

/**
 * Tells how many bytes are free on the device's storage (the capacity check before recording
 * reads it).
 */
interface StorageSpaceSource {
    fun getExternalFreeSpace(): Long
}
