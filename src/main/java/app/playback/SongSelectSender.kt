/*
 * Sends a preset song selection to the instrument while audio output is stopped, either only when
 * the store reports playback (sendSongSelect) or unconditionally (sendSongSelectForSync). Both
 * paths run through deferred lambdas, so the playback check, debug flag and language are read from
 * the store at subscription time.
 */
package app.playback

import app.audio3.AudioInOutSetup
import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.dialog.MidiControlSurface
import app.holder.swallowErrors
import app.rx.enhanceCompletable
import app.settings7.DebugFlag
import app.song.PlaybackState2
import app.song.PresetMIDISong
import app.store.AppStore
import io.reactivex.Completable

class SongSelectSender(
  store: AppStore = InjectorHolder.injector.appStore(),
  instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
  resourceFileURL: ResourceFileUrl = InjectorHolder.injector.resourceFileUrl(),
  setupAudioInOutSS: AudioInOutSetup = InjectorHolder.injector.audioInOutSetup()
) : SongSelectPort {

  // Output is stopped while the song is selected and started again afterwards, also on error
  private val stopAudioAndSendSong: (PresetMIDISong) -> Completable = { song ->
    Completable.concat(
      listOf(
        setupAudioInOutSS.stopOutput(),
        sendSongSelect(store, instrument, resourceFileURL, song),
        setupAudioInOutSS.startOutput().swallowErrors()
      )
    ).onErrorResumeNext { error ->
      Completable.merge(
        listOf(setupAudioInOutSS.startOutput(), Completable.error(error))
      )
    }
  }
  private val startSongSelect: (PresetMIDISong) -> Completable = { song ->
    Completable.defer { sendIfPlaying(store, stopAudioAndSendSong, song) }
  }
  /**
   * No playback check here; the defer only postpones building the concat until subscription.
   */
  private val syncSongSelect: (PresetMIDISong) -> Completable = { song ->
    Completable.defer { stopAudioAndSendSong(song) }
  }

  override fun sendSongSelect(song: PresetMIDISong): Completable {
    return startSongSelect(song).enhanceCompletable("SendSongSelectSS.sendSongSelect $song")
  }

  /**
   * Unlike sendSongSelect, this sends even when playback is stopped or paused.
   */
  override fun sendSongSelectForSync(song: PresetMIDISong): Completable {
    return syncSongSelect(song).enhanceCompletable("SendSongSelectSS.sendSongSelectForSync $song")
  }

  private fun sendIfPlaying(
    store: AppStore,
    stopAudioAndSend: (PresetMIDISong) -> Completable,
    song: PresetMIDISong
  ): Completable {
    if (store.state.song.playbackState != PlaybackState2.Playing) {
      // When not playing, the selection is dropped: the Completable completes without touching
      // output or the instrument.
      return Completable.complete()
    }
    return stopAudioAndSend(song)
  }

  private fun sendSongSelect(
    store: AppStore,
    instrument: MidiControlSurface,
    resourceFileURL: ResourceFileUrl,
    song: PresetMIDISong
  ): Completable {
    // State is read once so the debug flag and language come from the same snapshot.
    val state = store.state
    return when (state.spec.debugFlag) {
      // In debug mode the song title string is parsed as a number and sent as a song ID instead of
      // a path.
      DebugFlag.Yes -> instrument.sendSongId(
        resourceFileURL.songTitleFor(song, state.connection.instrumentLanguage).toLong(),
        viaBluetooth = false
      )
      DebugFlag.No -> instrument.sendSongPath(
        resourceFileURL.songTitleFor(song, state.connection.instrumentLanguage),
        viaBluetooth = false
      )
    }
  }
}
