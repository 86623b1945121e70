package app.bralano

import io.reactivex.Completable

/** Brings the user's PDF folder and the PDF songs the repository keeps into line. */
interface ScanUserPDFSongs {
    fun execute(): Completable
}
