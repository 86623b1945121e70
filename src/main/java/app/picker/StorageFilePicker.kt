package app.picker

import android.net.Uri
import io.reactivex.Single
import java.util.Optional

/**
 * Lets the user pick files from the device's storage.
 */
interface StorageFilePicker {
    fun pickSingleFile(): Single<Optional<Uri>>

    fun pickBackupFile(): Single<Optional<Uri>>

    fun pickMultipleFiles(): Single<List<Uri>>
}
