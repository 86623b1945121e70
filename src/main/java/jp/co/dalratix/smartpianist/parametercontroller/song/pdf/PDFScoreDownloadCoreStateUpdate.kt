/*
 * Reducer that writes the fetched PDF version, as major.minor text, into the song state.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * AppStateファイルバージョンの更新
 */
internal class PDFScoreDownloadCoreStateUpdate(private val url: PDFVersionAndUrl) : (AppState) -> AppState {
    override fun invoke(state: AppState): AppState {
        // Changes the passed-in state and returns that same object.
        state.song.pdfVersion = url.version.toString()
        return state
    }
}
