package app.model3

import io.reactivex.Completable

/**
 * Work the navigation runs when the app mode SongSettingAudioEditTrim is entered.
 */
interface SongSettingAudioEditTrim {
    fun enter(): Completable
}
