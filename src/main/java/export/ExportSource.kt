package export

import android.net.Uri
import app.platform.FileType
import io.reactivex.Single

/**
 * Hands files of one type to a place outside the app that the user picks, and answers with the
 * places they were written to.
 */
interface ExportSource {
    fun export(urls: List<Uri>, mimeType: FileType): Single<List<Uri>>
}
