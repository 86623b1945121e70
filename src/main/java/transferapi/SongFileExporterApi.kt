package transferapi

import android.net.Uri
import java.net.Inet4Address

interface SongFileExporterApi {
    fun exportSong(source: Uri, usingBulk: Boolean, isTranspose: Boolean): io.reactivex.Observable<Unit>

    fun putSongYFIEP(source: Uri, isTranspose: Boolean, ipAddress: Inet4Address): io.reactivex.Observable<Unit>
}
