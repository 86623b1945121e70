package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.functions.BiFunction

/**
 * ダウンロードしたPDFバージョンとURLをまとめる
 */
internal object DownloadVersionAndUrlZipper : BiFunction<String, String, PDFVersionAndUrl> {
    /**
     * A version that is not "major.minor" throws, so the zip fails.
     */
    override fun apply(version: String, url: String): PDFVersionAndUrl = PDFVersionAndUrl(PDFVersion(version), url)
}
