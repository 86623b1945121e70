/*
 * Decides which PDF score screen comes next and returns it as a Single of PdfScoreShowEvent. With
 * no version saved in UserDefaults it goes straight to the serial checker. Otherwise it takes the
 * version the app state held when the checker was built, or fetches one through the NC downloader.
 * It writes that version back to the app state and compares it with the saved one to choose
 * between showing the PDF, a popup before download, or the download screen.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Single
import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaults
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class PDFScoreShowChecker {
    /**
     * Lets a missing version travel through the Single, since RxJava 2 does not allow null items.
     */
    class StringWrapper(val value: String?)
    /**
     * Both properties are computed once at construction, so this instance does not see later app
     * state changes.
     */
    val listVersion: ListVersion = run {
        val songInfos: BralaNoListImpl = BralaNoListImpl()
        songInfos.version
    }

    val pdfVersion: String? = run {
        val appStateStore = DependencySetup.shared.appStateStore
        val state: AppState = appStateStore.current
        state.song.pdfVersion
    }

    /**
     * 保存済みのPDFバージョンを確認し、次に表示するイベントを返す
     */
    fun downloadAndComparePDFVersion(): Single<PdfScoreShowEvent> {

        // The saved version; this local name shadows the property, which is why the app-state
        // value is read as this.pdfVersion.
        val pdfVersion: String? = UserDefaults.standard.get("BralaNoStatePDFVersion", String::class)

        // pdfVersionがあって
        return if ( pdfVersion != null ) {
            val downloadVersionSingle = this.pdfVersion ?.let {
                // pdfVersionを取得できていたらそれでok
                Single.just(it)
            } ?: run {
                // できていなければダウンロードしてみる
                PDFScoreDownloaderImpl()
                val niftyCloudDownloader = PDFScoreNCDownloaderImpl(
                        AndroidNCManagerImpl(CryptedConstants.ncApplicationKey(), CryptedConstants.ncClientKey()))
                niftyCloudDownloader
                        .download(listVersion, "PDFVersion")
                        .onErrorReturn { null }
            }
            // バージョンの取得処理を挟んで　popup表示の分岐をします
            downloadVersionSingle
                    .map { StringWrapper(it) }
                    // バージョンを取得できない場合は null として扱う
                    .onErrorReturn { StringWrapper(null) }
                    .flatMap { pdfVersionWrapper ->
                        // バージョンを取得できなかったのでダウンロード画面へ
                        val versionString = pdfVersionWrapper.value
                                ?: return@flatMap Single.just(PdfScoreShowEvent.PdfDownload)
                        // Storing the fetched value lets a checker built later read it at
                        // construction instead of downloading again; the update is subscribed to
                        // and not awaited.
                        DependencySetup.shared.appStateStore.update { state: AppState ->
                            state.song.pdfVersion = versionString
                            state
                        }.subscribe()
                        val selfVPDFVersion: PDFVersion = PDFVersion(pdfVersion)
                        // An unparsable fetched string, e.g. "1" (no dot) or "1.x", falls back to
                        // the saved version, so the two compare equal and ShowPDF is chosen.
                        val pdfPDFVersion: PDFVersion = try {
                            PDFVersion(versionString)
                        } catch (e: IndexOutOfBoundsException) {
                            selfVPDFVersion
                        } catch (e: NumberFormatException) {
                            selfVPDFVersion
                        }
                        // 保存済みのバージョンよりも新しいバージョンの場合はポップアップ
                        Single.just(if (pdfPDFVersion > selfVPDFVersion) {
                            PdfScoreShowEvent.ShowPopupAndPDFDownload
                        } else {
                            // 保存済みのバージョン以下の場合はそのままPDFを表示
                            PdfScoreShowEvent.ShowPDF
                        })
                    }

        } else {
            Single.create<PdfScoreShowEvent> { emitter -> emitter.onSuccess(PdfScoreShowEvent.ShowSerialChecker) }
        }
    }
    enum class PdfScoreShowEvent {
        ShowPDF, // そのままPDFを表示
        ShowSerialChecker, // バージョンを読み込めていないのでSerialChecker画面へ移動
        ShowPopupAndPDFDownload,
        PdfDownload, //読み込めなかったのでダウンロード画面を表示
    }

}
