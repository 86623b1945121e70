/*
 * Carries out firmware file work for one instrument type. Each entry point first derives the
 * update file name and appends it to the given directory URI, then deletes, checks or uploads that
 * file. Uploads go either through the SysEx transfer API or through a YFUP use case built on every
 * call for an IPv4 address and the fixed port. YFUP failures are converted to core errors.
 */
package app.filetransfer

import android.net.Uri
import app.crypto2.FileSystem
import app.firmware.FirmwareTransferApi
import app.holder.CompletableTasks
import app.model3.InstrumentType
import com.dalratix.sp_front.core.error.logic
import com.dalratix.sp_front.yfup.YFUPError
import transferapi.FirmwareUpdaterApi
import app.filetransfer.ChordDetectionArea as YfupErrorConverter
import java.net.Inet4Address

class FirmwareUpdater(
    private val port: Long,
    private val sysExFirmUpdater: FirmwareTransferApi,
    private val yfupErrorToCoreError: YfupErrorConverter,
    private val yfupFactory: YfupFactory,
    private val fileSystem: FileSystem
) : FirmwareUpdaterApi {
    /**
     * Only removes any existing file at the derived URI. A failing delete is swallowed, while a
     * missing file name is thrown from inside the task.
     */
    override fun copyFirmware(firmFileDirectoryURL: Uri, instrumentType: InstrumentType): io.reactivex.Completable {
        return CompletableTasks.fromTask {
            val fileName = instrumentType.fileNameForFirmwareUpdate() ?: throw logic("未対応の楽器が選択されているためファイル名が取得できませんでした")
            // For example, a directory URI ending in /fw with the type mapped to CSP-150UPDATE.DAT
            // gives a URI ending in /fw/CSP-150UPDATE.DAT.
            val uri = Uri.withAppendedPath(firmFileDirectoryURL, fileName)
            try {
                fileSystem.deleteIfExists(uri)
            } catch (e: Throwable) {
                // エラーは無視する
            }
        }
    }

    override fun firmwareFileExists(firmFileDirectoryURL: Uri, instrumentType: InstrumentType): Boolean {
        // Unlike the other entry points, this one is synchronous, and an unsupported type surfaces
        // as an AssertionError thrown on the caller's thread, not as a logic error.
        val fileName = instrumentType.fileNameForFirmwareUpdate() ?: throw AssertionError("未対応の楽器が選択されているためファイル名が取得できませんでした")
        val uri = Uri.withAppendedPath(firmFileDirectoryURL, fileName)
        return fileSystem.exists2(uri)
    }

    override fun updateFirmware(firmFileDirectoryURL: Uri, instrumentType: InstrumentType): io.reactivex.Observable<Unit> {
        // Returns an error Observable instead of throwing, so the unsupported-type failure reaches
        // the subscriber. The map turns each emitted value into Unit.
        val fileName = instrumentType.fileNameForFirmwareUpdate() ?: return io.reactivex.Observable.error(logic("未対応の楽器が選択されているためファイル名が取得できませんでした"))
        return sysExFirmUpdater.startUpload(firmFileDirectoryURL, fileName).map { }
    }

    override fun updateYFUP(firmFileDirectoryURL: Uri, instrumentType: InstrumentType, ipAddress: Inet4Address): io.reactivex.Observable<Unit> {
        val yfup = yfupFactory.createYfup(ipAddress, port)
        val fileName = instrumentType.fileNameForFirmwareUpdate() ?: return io.reactivex.Observable.error(logic("未対応の楽器が選択されているためファイル名が取得できませんでした"))
        // YFUP errors go through the converter, and any other error becomes a bare AssertionError
        // without its original cause.
        return yfup.updateFirmware(firmFileDirectoryURL, fileName).map { }
            .onErrorResumeNext { error: Throwable ->
                if (error !is YFUPError) {
                    return@onErrorResumeNext io.reactivex.Observable.error(AssertionError())
                }
                return@onErrorResumeNext io.reactivex.Observable.error(yfupErrorToCoreError.mapError(error))
            }
    }
}
