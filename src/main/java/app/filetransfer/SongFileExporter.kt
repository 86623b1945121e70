/*
 * Sends a song file either over SysEx, delegated unchanged to the SysEx exporter, or over YFIEP,
 * creating operations for the given IPv4 address and the fixed port on each call.
 */
package app.filetransfer

import android.net.Uri
import app.firmware.SysExSongFileExporter
import com.dalratix.sp_front.yfiep.YFIEPError
import transferapi.SongFileExporterApi
import java.net.Inet4Address
import app.filetransfer.AbRepeatRange as YfiepErrorConverter

class SongFileExporter(
    private val port: Long,
    private val sysExFileExporter: SysExSongFileExporter,
    private val yfiepErrorToCoreError: YfiepErrorConverter,
    private val yfiepFactory: YfiepFactory
) : SongFileExporterApi {
    /**
     * usingBulk and isTranspose are passed straight through, and no error mapping applies on this
     * path.
     */
    override fun exportSong(source: Uri, usingBulk: Boolean, isTranspose: Boolean): io.reactivex.Observable<Any> {
        return sysExFileExporter.transfer(source, usingBulk, isTranspose)
    }

    /**
     * A new YFIEP object is built on every call. YFIEP errors are converted to core errors, and
     * any other error becomes a bare AssertionError.
     */
    override fun putSongYFIEP(source: Uri, isTranspose: Boolean, ipAddress: Inet4Address): io.reactivex.Observable<Any> {
        return yfiepFactory.createYfiep(ipAddress, port)
            .store(source, isTranspose)
            .onErrorResumeNext { error: Throwable ->
                if (error !is YFIEPError) {
                    return@onErrorResumeNext io.reactivex.Observable.error(AssertionError())
                }
                return@onErrorResumeNext io.reactivex.Observable.error(yfiepErrorToCoreError.mapError(error))
            }
    }
}
