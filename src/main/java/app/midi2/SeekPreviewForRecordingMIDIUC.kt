/*
 * Converts an index to a MusicalPosition. Depending on skip, it either only updates the stored
 * position with follow turned on, or asks PositionControl to scroll there. Both paths are wrapped
 * by enhanceCompletable.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable

class SeekPreviewForRecordingMIDIUC(
    private val store: AppStore = InjectorHolder.injector.appStore()
    , private val changeMIDISongPlayPositionUC: PositionControl = InjectorHolder.injector.changeMIDISongPlayPositionUC()
) : OffsetControl {

    override fun shift(index: Long, skip: Boolean): Completable {

        // The position is built eagerly when shift is called, with 0.0 as the second argument,
        // before either branch is chosen.
        val musicalPosition = MusicalPosition.fromZeroBased(index, 0.0)

        return if (skip) {
            seekPreviewForRecording(musicalPosition)
        } else {
            changeSongPlayPosition(musicalPosition)
        }
            .enhanceCompletable("SeekPreviewForRecordingMIDIUC.seek index $index, skip $skip")
    }

    private fun changeSongPlayPosition(musicalPosition: MusicalPosition): Completable {

        return changeMIDISongPlayPositionUC.scrollTo(musicalPosition)
    }

    /**
     * Only the store changes on this path; playback is not moved through PositionControl.
     */
    private fun seekPreviewForRecording(position: MusicalPosition): Completable {
        return store.dispatchUpdate {
            it.song.setPosition(position)
            it.song.setFollow(true)
        }
    }

}
