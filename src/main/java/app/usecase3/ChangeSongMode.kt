/*
 * Switches the song mode by routing each PlaylistController call to one mode-change collaborator.
 * Each call is wrapped in withProgress and tagged with enhanceCompletable for its mode. Progress
 * goes to the store as noRatio when the change is subscribed and as finished when it completes or
 * fails. stopPlayback reads the store when called. It picks play mode for the MIDI edit preview
 * source's song, or idle mode if there is none.
 */
package app.usecase3

import app.audio.SongRef
import app.di.InjectorHolder
import app.model2.Progress
import app.rx.enhanceCompletable
import app.song.ArrangementType
import app.store.AppStore
import io.reactivex.Completable
import app.usecase3.ShuffleControl as ToIdleModeUC
import app.usecase3.SelectControl as ChangeSongModeForPlaySS
import app.usecase3.FileControl as ChangeSongModeForEditPreviewSS
import app.usecase3.SimpleTransport as ChangeSongModeForRecordingSS

class ChangeSongMode(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val transitionProvider: PlaybackResolver = InjectorHolder.injector.transitionProvider(),
    private val changeSongModeForPlaySS: ChangeSongModeForPlaySS = InjectorHolder.injector.changeSongModeForPlaySS(),
    private val changeSongModeForEditPreviewSS: ChangeSongModeForEditPreviewSS = InjectorHolder.injector.changeSongModeForEditPreviewSS(),
    private val changeSongModeForRecordingSS: ChangeSongModeForRecordingSS = InjectorHolder.injector.changeSongModeForRecordingSS(),
    private val changeSongModeForStyleBackingSS: ChangeSongModeForStyleBackingSS = InjectorHolder.injector.changeSongModeForStyleBackingSS(),
    private val toIdleModeUC: ToIdleModeUC = InjectorHolder.injector.toIdleModeUC()
) : PlaylistController {


    /**
     * Also reached from stopPlayback, with the metadata of the MIDI edit preview source as the
     * song reference.
     */
    override fun selectTrack(songID: SongRef) =
        withProgress(changeSongModeForPlaySS.select(songID))
            .enhanceCompletable("ChangeSongMode - changeToPlayMode $songID")

    /**
     * playNext, fastForward and repeat drive the edit-preview collaborator (open, save, close);
     * playPrevious, rewindTrack, shuffle and mute drive the recording one (play, resume, stop,
     * pause).
     */
    override fun playNext() =
        withProgress(changeSongModeForEditPreviewSS.open())
            .enhanceCompletable("ChangeSongMode - changeToMIDIEditPreviewMode")

    override fun playPrevious() =
        withProgress(changeSongModeForRecordingSS.play())
            .enhanceCompletable("ChangeSongMode - changeToRecPreviewMode")

    override fun fastForward() =
        withProgress(changeSongModeForEditPreviewSS.save())
            .enhanceCompletable("ChangeSongMode - changeToAudioPreviewMode")

    override fun rewindTrack() =
        withProgress(changeSongModeForRecordingSS.resume())
            .enhanceCompletable("ChangeSongMode - cancelForRecPreviewMode")

    // Returns to play mode for the previewed song, or to idle mode when there is none.
    override fun stopPlayback() = store.state.song
        .midiEditPreviewSource
        ?.let { selectTrack(it.metadata) }
        ?.enhanceCompletable("ChangeSongMode - cancelMIDIEditPreviewMode")
        ?: unmute()

    override fun setPlaylist(backing: ArrangementType) =
        withProgress(when (backing == ArrangementType.Arrange) {
            true -> changeSongModeForStyleBackingSS.setStart()
            else -> changeSongModeForStyleBackingSS.setStart()
        }).enhanceCompletable("ChangeSongMode - changeToStyleBackingPlayMode $backing")

    override fun shuffle() =
        withProgress(changeSongModeForRecordingSS.stop())
            .enhanceCompletable("ChangeSongMode - changeToRecMode")

    override fun repeat() =
        withProgress(changeSongModeForEditPreviewSS.close())
            .enhanceCompletable("ChangeSongMode - cancelForAudioPreviewMode")

    override fun mute() =
        withProgress(changeSongModeForRecordingSS.pause())
            .enhanceCompletable("ChangeSongMode - cancelRecMode")

    /**
     * Idle mode is reached through setShuffle(false); this is also stopPlayback's fallback when no
     * MIDI edit preview source is set.
     */
    override fun unmute() =
        withProgress(toIdleModeUC.setShuffle(false))
            .enhanceCompletable("ChangeSongMode - changeToIdleMode")

    // Publishes the transition progress to the store while the mode change runs.
    fun withProgress(completable: Completable): Completable =
        doHandleProgressEvent({ progress -> store.update { it.song.setProgress(progress) } }, completable)

    /**
     * Progress is noRatio from subscription until the wrapped completable ends, then finished on
     * either outcome. Each new subscription resets it to noRatio. Disposal before the end fires
     * neither terminal hook, so progress then stays at noRatio.
     */
    private fun doHandleProgressEvent(
        updateProgress: (Progress) -> Unit,
        completable: Completable
    ): Completable {
        // Errors are not swallowed: doOnError only records finished and then passes the error on
        // to the subscriber.
        return completable.doOnError { updateProgress(Progress.finished) }
            .doOnComplete { updateProgress(Progress.finished) }.doOnSubscribe { updateProgress(Progress.noRatio) }
    }
}
