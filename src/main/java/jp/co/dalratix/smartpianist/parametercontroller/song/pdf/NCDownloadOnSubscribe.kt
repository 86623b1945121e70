package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * NIFCLOUDから、リストバージョンのレコードの値(keyForValue)を1つ取得する
 */
internal class NCDownloadOnSubscribe(private val downloader: PDFScoreNCDownloaderImpl,
                                     private val listVersion: ListVersion,
                                     private val keyForValue: String) : SingleOnSubscribe<String> {
    /**
     * The catalogue's records are looked up by their list version, "major.minor".
     */
    override fun subscribe(emitter: SingleEmitter<String>) {
        downloader.niftyCloud.queryObjects(String::class, className, keyForListVersion, listVersion.toString(),
                keyForValue, PDFScoreNCDownloadResultHandler(emitter))
    }

    companion object {
        /** The NIFCLOUD class that holds the PDF catalogue's versions and download URLs. */
        const val className = "SPA_BralaNo"
        /** The key of a record's list version. */
        const val keyForListVersion = "LIST_VERSION"
    }
}
