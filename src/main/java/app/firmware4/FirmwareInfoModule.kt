/*
 * Wires the firmware-info objects together. A single FirmwareDownloader built with notifyScheduler
 * serves both as the direct downloader and as the source behind NcmbFileSource. Both feed
 * FirmwareInfoDownloader, which callers get only as a UrlResolver.
 */
package app.firmware4

import android.content.Context
import app.firmware2.UrlResolver
import com.dalratix.sp_front.osutility.OsFileStorage
import io.reactivex.Scheduler

class FirmwareInfoModule(context: Context, private val notifyScheduler: Scheduler ) {
        private val fileDownloaderImpl: FirmwareDownloader = FirmwareDownloader(notifyScheduler)
        private val ncmbSource: NcmbFileSource = NcmbFileSource(fileDownloaderImpl)
        private val osFileStorage: OsFileStorage = OsFileStorage()

        private val infoDownloader: UrlResolver =
        FirmwareInfoDownloader(ncmbSource, fileDownloaderImpl, osFileStorage, context, notifyScheduler)
        internal fun getFileDownloader(): FirmwareDownloader{
                return fileDownloaderImpl
        }

        fun getInfoDownloader(): UrlResolver{
                return infoDownloader
        }

}
