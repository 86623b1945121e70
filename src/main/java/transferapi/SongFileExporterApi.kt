package transferapi

import android.net.Uri
import java.net.Inet4Address

interface SongFileExporterApi {
    fun exportSong(songUri: Uri, isVersionAtLeastMin: Boolean, appendNumberIfFileExists: Boolean): io.reactivex.Observable<Unit>

    fun putSongYFIEP(source: Uri, isTranspose: Boolean, ipAddress: Inet4Address): io.reactivex.Observable<Unit>
}
