package app.tempo

/**
 * The unit of the storage check: StorageCheckUC asks for 500 of them, 500 MB as the instrument
 * screens' own check (MediaFileManager.isStorageLow) does.
 */
object ChannelTarget {
    fun minimumCapacity(): Long = 1_048_576L
}
