/*
 * Implements SongFileImporter. It runs a transfer or an import into a destination URI as an
 * Observable, and when the stream errors it deletes any destination file that was written.
 */
package app.filetransfer

import android.net.Uri
import app.crypto2.FileSystem
import app.firmware.SysExSongFileImporter
import transferapi.SongFileImporter
import com.dalratix.sp_front.yfiep.YFIEPError
import io.reactivex.Observable
import java.net.Inet4Address

/** システムエクスクルーシブファイルサービス */
internal class SysExTransferService(
    private val timeoutMillis: Long,
    private val sysExFileImporter: SysExSongFileImporter,
    private val yfiepErrorToCoreError: AbRepeatRange,
    private val yfiepFactory: YfiepFactory,
    private val fileSystem: FileSystem
) : SongFileImporter {

    /**
     * Opens a Yfiep session to the address with the configured timeout. A YFIEPError is converted
     * through yfiepErrorToCoreError.mapError, any other throwable becomes an AssertionError, and
     * the emitted items are passed on as Any.
     */
    override fun sendSysEx(destination: Uri, ipAddress: Inet4Address): Observable<Any> {
        return yfiepFactory
            .createYfiep(ipAddress, timeoutMillis)
            .open(destination).cast(Any::class.java)
            .onErrorResumeNext(io.reactivex.functions.Function { throwable: Throwable ->
                when (throwable) {
                    is YFIEPError -> Observable.error<Any>(yfiepErrorToCoreError.mapError(throwable))
                    else -> Observable.error<Any>(AssertionError())
                }
            })
            .doOnError {
                // This runs after the error mapping, so cleanup happens for every failure. A
                // failed delete is swallowed, so subscribers still get the mapped error.
                if (fileSystem.exists(destination)) {
                    try {
                        fileSystem.delete(destination)
                    } catch (e: Throwable) {
                        // 削除の失敗は無視する
                    }
                }
            }
    }

    override fun importSysEx(destination: Uri): Observable<Any> {
        // Same cleanup as sendSysEx, but errors from the importer pass through without being
        // mapped.
        return sysExFileImporter.exportFile(destination).cast(Any::class.java).doOnError {
            if (fileSystem.exists(destination)) {
                try {
                    fileSystem.delete(destination)
                } catch (e: Throwable) {
                    // 削除の失敗は無視する
                }
            }
        }
    }
}
