package app.bralano

import io.reactivex.Completable

/**
 * The play position's seek from a tap on the PDF score, by the position the score sends
 * with PdfScoreSetSeekPosition, as PdfSeekEffects calls it (the PDF counterpart of
 * app.score.SeekPlayPositionUseCase). The tree holds no implementation of it.
 */
interface SeekPlayPositionFromPDFScore {
    fun seek(position: Long): Completable
}
