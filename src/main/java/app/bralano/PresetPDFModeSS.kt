package app.bralano

import app.audio.PresetBralaNoId
import io.reactivex.Completable

/**
 * Switches the song screen to a preset PDF score.
 */
interface PresetPDFModeSS {
    fun transition(id: PresetBralaNoId): Completable
}
