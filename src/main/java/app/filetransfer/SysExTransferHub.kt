/*
 * Builds and holds one song importer, one song exporter and one firmware updater, all created once
 * in init. The importer and exporter share one YFIEP factory, and the firmware updater uses the
 * YFUP factory. Each factory owns its own single-thread scheduler, and notifyScheduler is shared
 * by both factories.
 */
package app.filetransfer

import app.firmware.FirmwareTransferApi
import app.firmware.SysExSongFileExporter
import app.firmware.SysExSongFileImporter
import com.dalratix.sp_front.osutility.OsFileStorage
import transferapi.FirmwareUpdaterApi
import transferapi.SongFileExporterApi
import transferapi.SongFileImporter

class SysExTransferHub(
    spcSysEXSongFileImporter: SysExSongFileImporter,
    spcSysEXSongFileExporter: SysExSongFileExporter,
    spcSysExFirmwareUpdater: FirmwareTransferApi,
    notifyScheduler: io.reactivex.Scheduler
) {
    private val songFileImporter: SongFileImporter
    private val songFileExporter: SongFileExporterApi
    private val firmwareUpdater: FirmwareUpdaterApi

    /**
     * These read-only accessors expose the services through their interface types; the backing
     * fields never change after init.
     */
    val getFirmwareUpdater: FirmwareUpdaterApi get() = firmwareUpdater
    val getSongFileExporter: SongFileExporterApi get() = songFileExporter
    val getSongFileImporter: SongFileImporter get() = songFileImporter
    val yfupFactory: YfupFactory
    val yfiepFactory: YfiepFactory

    init {
        // createSingleScheduler yields one worker thread named from the given prefix. Because both
        // the importer and the exporter use this factory, all their YFIEP operations are handed
        // the same serial scheduler.
        yfiepFactory = ScheduledYfiepFactory(io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(io.reactivex.internal.schedulers.RxThreadFactory("swiftyYFIEPRx")), notifyScheduler)
        yfupFactory = ScheduledYfupFactory(io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(io.reactivex.internal.schedulers.RxThreadFactory("swiftyYFUPRx")), notifyScheduler)

        songFileImporter = SysExTransferService(
            timeoutMillis = 10504,
            sysExFileImporter = spcSysEXSongFileImporter,
            yfiepErrorToCoreError = YfiepErrorMapper(),
            yfiepFactory = yfiepFactory,
            fileSystem = OsFileStorage()
        )

        // Song export uses port 10504 for YFIEP, while the firmware updater below uses 10505 for
        // YFUP.
        songFileExporter = SongFileExporter(
            port = 10504,
            sysExFileExporter = spcSysEXSongFileExporter,
            yfiepErrorToCoreError = YfiepErrorMapper(),
            yfiepFactory = yfiepFactory
        )

        firmwareUpdater = FirmwareUpdater(
            port = 10505,
            sysExFirmUpdater = spcSysExFirmwareUpdater,
            yfupErrorToCoreError = YfupErrorMapper(),
            yfupFactory = yfupFactory,
            fileSystem = OsFileStorage()
        )
    }
}
