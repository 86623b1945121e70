package jp.co.dalratix.smartpianist.interfaceandroid.fileinterface.androidspecific

import android.content.Intent
import jp.co.dalratix.smartpianist.interfaceandroid.etc.postNotification

/**
 * JNI wrapper of the native file-transfer protocol over the MIDI link: songs to and from the
 * instrument and firmware files. The end of a transfer comes back through the callbacks below.
 */
class FileIOManagerWrapper {
    external fun initSetupJNI()

    /** Fetches the song the instrument offers (sourcePath, or its current song when empty) into localPath. */
    external fun songImportFileJNI(localPath: String, sourcePath: String)

    external fun songExportFileJNI(localPath: String, instrumentPath: String, enableCopyright: Boolean)

    external fun firmwareUpdateWithNameJNI(firmPath: String, fileName: String)

    companion object {
        @JvmField
        val shared = FileIOManagerWrapper()

        @JvmStatic
        fun fileTransferEndCallback(path: String, fileProtect: Boolean) {
            val intent = Intent()
            intent.putExtra("path", path)
            intent.putExtra("fileProtect", fileProtect)
            intent.action = "FileIOManager_FileTransferEndNotification"
            postNotification(intent)
        }

        /** A transfer's progress in percent. */
        @JvmStatic
        fun fileTransferProgressCallback(path: String, progress: Int) {
            val intent = Intent()
            intent.putExtra("path", path)
            intent.putExtra("data", progress)
            intent.action = "FileIOManager_FileTransferProgressNotification"
            postNotification(intent)
        }

        @JvmStatic
        fun fileTransferEndErrorCallback(path: String, errorStatus: Int) {
            val intent = Intent()
            intent.putExtra("path", path)
            intent.putExtra("data", errorStatus)
            intent.action = "FileIOManager_FileTransferEndErrorNotification"
            postNotification(intent)
        }

        /** The end of a firmware update: its status (400 when it succeeded). */
        @JvmStatic
        fun firmwareUpdateCallback(status: Int) {
            val intent = Intent()
            intent.putExtra("data", status)
            intent.action = "FileIOManager_FirmwareUpdateNotification"
            postNotification(intent)
        }
    }
}
