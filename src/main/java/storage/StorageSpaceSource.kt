package storage

/**
 * The free space of the device's external storage, in bytes (FreeSpaceProvider).
 */
interface StorageSpaceSource {
    fun getExternalFreeSpace(): Long
}
