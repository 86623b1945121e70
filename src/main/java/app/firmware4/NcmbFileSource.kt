/*
 * Builds a download URL by joining a fixed base address and the given file name. It passes that
 * URL and the save location to the UrlStreamOpener and returns its progress stream.
 */
package app.firmware4

import android.net.Uri
import app.urlopen.UrlStreamOpener
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Observable
import java.io.File
import java.net.MalformedURLException
import java.net.URL

class NcmbFileSource( private val fileDownloader: UrlStreamOpener) :
    NcmbFileDownloader {

    @Throws(MalformedURLException::class)
    override  fun download(fileName: String, saveURL: Uri): Observable<Ratio> {
        val baseURL = "https://dev-download.vendor.example/app/ncmb"
        // File.separator is / on Android, so a name info.json becomes .../app/ncmb/info.json; the
        // name is inserted as given, without encoding.
        val fileURLString = baseURL + File.separator + fileName

        return fileDownloader.openStream(URL(fileURLString), saveURL) as Observable<Ratio>
    }
}
