package app.bralano

import app.audio.UserBralaNoId
import io.reactivex.Completable

/**
 * Switches the song screen to a PDF score of the user's.
 */
interface ToUserPDFModeUC {
    fun transition(id: UserBralaNoId): Completable
}
