/*
 * Declares changing the minor category, by a Long index or a preset MIDI song.
 */
package app.playback

import app.song.PresetMIDISong
import io.reactivex.Completable

interface ChangeSongMinorCategoryUseCase {
    fun changeCategoryByIndex(index: Long): Completable

    fun changeCategoryBySong(presetMIDISong: PresetMIDISong): Completable
}
