package transferapi

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import java.net.Inet4Address

interface SongFileImporter {
    fun sendSysEx(destination: Uri, ipAddress: Inet4Address): Observable<Any>

    fun importSysEx(destination: Uri): Observable<Any>
}
