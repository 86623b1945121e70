package app.bralano

import io.reactivex.Completable

/** Switches the song list to the PDF (BralaNo) song group. */
interface BralaNoService {
    fun start(): Completable
}
