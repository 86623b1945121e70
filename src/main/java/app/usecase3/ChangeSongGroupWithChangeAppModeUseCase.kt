/*
 * Chains three steps for each SeekableControl call. First it delegates to
 * changeSongGroupWithoutChangeAppModeSS. Then it switches app mode through
 * changeAppModeUC.observeAdded. Last, it may call changeUserSongEditUC.load. Because andThen is
 * used, each step starts only after the previous one completes, and an error skips the rest.
 * setPlaybackMode and seekTo lead to SongSelectDetail. rewind forces PlaybackState.LoadingState
 * and leads to SongSelectMusicLibrary.
 */
package app.usecase3

import app.di.injector
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.song.PlaybackState
import app.store.AppStore

class ChangeSongGroupWithChangeAppModeUseCase(
    private val store: AppStore = injector.appStore(),
    private val changeSongGroupWithoutChangeAppModeSS: SeekSource =
        injector.changeSongGroupWithoutChangeAppModeSS(),
    private val changeAppModeUC: ItemObservables = injector.changeAppModeUC(),
    private val changeUserSongEditUC: FileManager = injector.changeUserSongEditUC(),
) : SeekableControl {
    override fun setPlaybackMode(group: PlaybackState): io.reactivex.Completable =
        changeSongGroupWithoutChangeAppModeSS
            .setPlaybackMode(group)
            .andThen(changeAppModeUC.observeAdded(AppMode.SongSelectDetail))
            .andThen(resetUserSongEdit())
            .enhanceCompletable("ChangeSongGroupWithChangeAppModeUC.change $group")

    override fun seekTo(l: Long): io.reactivex.Completable =
        changeSongGroupWithoutChangeAppModeSS
            .seekTo(l)
            .andThen(changeAppModeUC.observeAdded(AppMode.SongSelectDetail))
            .andThen(resetUserSongEdit())
            .enhanceCompletable("ChangeSongGroupWithChangeAppModeUC.changeToPresetMIDI $l")

    override fun rewind(): io.reactivex.Completable =
        changeSongGroupWithoutChangeAppModeSS
            .setPlaybackMode(PlaybackState.LoadingState)
            .andThen(changeAppModeUC.observeAdded(AppMode.SongSelectMusicLibrary))
            .andThen(resetUserSongEdit())
            .enhanceCompletable("ChangeSongGroupWithChangeAppModeUC.changeToDeviceAudio")

    /**
     * Deferred so that isEditing is read only after the group and mode changes have completed, not
     * when the chain is assembled.
     */
    private fun resetUserSongEdit(): io.reactivex.Completable =
        io.reactivex.Completable
            .defer {
                resetIfNotEditingDeferred()
            }

    /**
     * load runs only while the song is being edited; otherwise this step completes immediately.
     */
    private fun resetIfNotEditingDeferred(): io.reactivex.Completable =
        if (!store.current.song.isEditing) {
            io.reactivex.Completable.complete()
        } else {
            changeUserSongEditUC.load()
        }
}
