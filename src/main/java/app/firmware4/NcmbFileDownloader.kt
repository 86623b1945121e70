package app.firmware4

import android.net.Uri
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Observable

/**
 * Downloads a file of the NCMB file store by its name to a local file, reporting the progress.
 */
interface NcmbFileDownloader {
    fun download(fileName: String, saveURL: Uri): Observable<Ratio>

    // The demo resources fetch their files under this name
    fun getFile(fileName: String, saveURL: Uri): Observable<Ratio> = download(fileName, saveURL)
}
