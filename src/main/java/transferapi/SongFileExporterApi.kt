package transferapi

import android.net.Uri
import java.net.Inet4Address

// Each item of an export is its progress (0.0 to 1.0), which the song file export service passes on
interface SongFileExporterApi {
    fun exportSong(songUri: Uri, isVersionAtLeastMin: Boolean, appendNumberIfFileExists: Boolean): io.reactivex.Observable<Any>

    fun putSongYFIEP(source: Uri, isTranspose: Boolean, ipAddress: Inet4Address): io.reactivex.Observable<Any>
}
