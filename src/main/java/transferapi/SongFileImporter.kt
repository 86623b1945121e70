package transferapi

import android.net.Uri
import io.reactivex.Observable
import java.net.Inet4Address

interface SongFileImporter {
    fun sendSysEx(destination: Uri, ipAddress: Inet4Address): Observable<Any>

    fun importSysEx(destination: Uri): Observable<Any>

    // The transfers under the names the song import reads them by, as progress values
    fun importOverMidi(destination: Uri): Observable<Double> = importSysEx(destination).cast(Double::class.javaObjectType)

    fun importOverNetwork(destination: Uri, ipAddress: Inet4Address): Observable<Double> =
        sendSysEx(destination, ipAddress).cast(Double::class.javaObjectType)
}
