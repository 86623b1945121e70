/*
 * Reads the song's top position, end position, offset-measure flag and, when both spec flags are
 * Yes, the right and left part channels from the instrument, then writes each value into the app
 * store. enableToggle does this only when the song mode is on the instrument, while disableToggle
 * always does it. Completable.concat runs the steps one after another, so each fetch starts only
 * after the previous store update completes, and the first error ends the chain. The defer
 * wrappers make the state checks and the instrument calls happen at subscription time, not when
 * the Completable is built.
 */
package app.midi2

import app.chord.select.TempoControl
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.FocusFlag
import app.settings7.LigatureFlag
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class FetchAndUpdateMidiSongParameters(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.injector.tempoControl(),
) : ToggleControl {

    override fun enableToggle(): Completable {
        return fetchAndUpdate()
            .enhanceCompletable("FetchAndUpdateMIDISongParametersSS.fetchAndUpdate()")
    }

    override fun disableToggle(): Completable {
        return fetchAndUpdateForSync()
            .enhanceCompletable("FetchAndUpdateMIDISongParametersSS.fetchAndUpdateForSync()")
    }

    private fun fetchAndUpdate(): Completable {
        return Completable.defer {
            // The playback check runs inside the lambda given to Completable.m, not when fetchAndUpdate is
            // called. When playback is inactive, nothing is queried from the instrument.
            if (!store.currentState().song.songMode.isOnInstrument()) {
                Completable.complete()
            } else {
                fetchAndUpdateImpl()
            }
        }
    }

    /**
     * Unlike fetchAndUpdate, this skips the song-mode check, so the instrument is queried even
     * when the song is not on the instrument.
     */
    private fun fetchAndUpdateForSync(): Completable {
        return Completable.defer {
            fetchAndUpdateImpl()
        }
    }

    private fun fetchAndUpdateImpl(): Completable {
        return Completable.concat(
            mutableListOf<Completable>().apply {
                // The tempo is set only after the top position is stored, and it uses that same
                // fetched position.
                add(
                    instrument
                        .fetchTopPosition()
                        .flatMapCompletable { topPosition ->
                            store.dispatchUpdate { it.song.midiSongPosition = topPosition }
                                .andThen(updatePlaybackDetailedPositionSS.setTempoAt(topPosition))
                        },
                )
                add(
                    instrument
                        .fetchEndPosition()
                        .flatMapCompletable { endPosition ->
                            store.dispatchUpdate { it.song.midiSongDuration = endPosition }
                        },
                )
                // A value of -1 means there is no offset measure; any other value, including 0,
                // sets hasOffsetMeasure to true.
                add(
                    instrument
                        .getMidiSongOffsetMeasure()
                        .flatMapCompletable { l ->
                            store.dispatchUpdate { it.song.hasOffsetMeasure = l != -1L }
                        },
                )
                // Deferred so that the spec flags are read when this step is reached, after the
                // earlier updates have finished, not when this list is built.
                add(fetchPartChannels())
            },
        )
    }

    private fun fetchPartChannels(): Completable {
        return Completable.defer {
            fetchPartChannelsImpl()
        }
    }

    private fun fetchPartChannelsImpl(): Completable {
        // If either flag is not Yes, no channel request is sent and this step completes at once.
        if (!hasPartChannelsEnabled(store.currentState())) {
            return Completable.complete()
        }
        return Completable.concat(
            mutableListOf<Completable>().apply {
                add(
                    instrument
                        .fetchRightPartChannel()
                        .flatMapCompletable { rightPartChannel ->
                            store.dispatchUpdate {
                                // update is called on the current value first, then the field is
                                // replaced with a copy whose defaultValue is the fetched channel.
                                it.song.rightPartChannel.update(rightPartChannel)
                                it.song.rightPartChannel = it.song.rightPartChannel.copy(defaultValue = rightPartChannel)
                            }
                        },
                )
                add(
                    instrument
                        .fetchLeftPartChannel()
                        .flatMapCompletable { leftPartChannel ->
                            store.dispatchUpdate {
                                it.song.leftPartChannel.update(leftPartChannel)
                                it.song.leftPartChannel = it.song.leftPartChannel.copy(defaultValue = leftPartChannel)
                            }
                        },
                )
            },
        )
    }

    private fun hasPartChannelsEnabled(state: AppState): Boolean {
        // Both flags must be Yes; for example, ligatureFlag Yes with focusFlag not Yes returns
        // false.
        return state.spec.ligatureFlag == LigatureFlag.Yes && state.spec.focusFlag == FocusFlag.Yes
    }
}
