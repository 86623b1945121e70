/*
 * Writes a new playback group into the song state and then runs the service that matches that
 * group. setPlaybackMode performs the store update first and subscribes to changeGroup's
 * Completable only after it, so the store already holds the group when the service runs. seekTo
 * and setSong resolve a preset MIDI major category, by list index or by a song's category ID, and
 * route through setPlaybackMode. Both defer the lookup until subscription, so they read the store
 * at that moment and a failed lookup surfaces as a Completable error.
 */
package app.usecase3

import app.audio3.StartableAction
import app.di.InjectorHolder
import app.bralano.BralaNoService
import app.playback.PresetMidiSongService
import app.rx.enhanceCompletable
import app.song.PresetMIDISong
import app.song.PlaybackState as SongGroup
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * 楽曲範囲のみを設定するSS
 */
class ChangeSongGroupWithoutChangeAppModeSS(
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val changeSongGroupPresetMIDISS: PresetMidiSongService = InjectorHolder.injector.presetMIDISS,
    private val changeSongGroupDemoAudioSS: StartableAction = InjectorHolder.injector.demoAudioSS,
    private val changeSongGroupUserSS: Beginner = InjectorHolder.injector.userSS,
    private val changeSongGroupPDFSS: BralaNoService = InjectorHolder.injector.pdfSS,
    private val changeSongGroupFavoriteSS: Loader = InjectorHolder.injector.favoriteSS,
) : SeekSource {

    private fun runPresetMIDIByIndex(index: Long): CompletableSource {
        val majorCategory = store.state.song.presetMIDISongMajorCategories[index.toInt()]
        val playbackState = SongGroup.PresetMIDI.create(majorCategory)
        val completable = setPlaybackMode(playbackState).enhanceCompletable("ChangeSongGroupWithoutChangeAppModeSS.changeToPresetMIDI $index")
        return completable
    }

    private fun runPresetMIDIBySong(presetMIDISong: PresetMIDISong): CompletableSource {
        val majorCategoryID = presetMIDISong.majorCategoryID
        val index = store.state.song.presetMIDISongMajorCategories.indexOfFirst { it.id == majorCategoryID }
        // indexOfFirst returns -1 when no category has the song's majorCategoryID, so that case
        // becomes a LogicError instead of an index exception.
        if (index == -1) throw LogicErrors.createLogicError("ソングに対応するMajorカテゴリーが見つかりません。")
        val majorCategory = store.state.song.presetMIDISongMajorCategories[index]
        val playbackState = SongGroup.PresetMIDI.create(majorCategory)
        val completable = setPlaybackMode(playbackState).enhanceCompletable("ChangeSongGroupWithoutChangeAppModeSS.changeToPresetMIDIBySong $presetMIDISong.majorCategoryID")
        return completable
    }

    override fun setPlaybackMode(group: SongGroup): Completable {
        // changeGroup builds its Completable here, but andThen subscribes to it only after the
        // store update completes.
        val completable = store.dispatchUpdate { it.song.setPlaybackState(group) }
                .andThen(changeGroup(group))
            .enhanceCompletable("ChangeSongGroupWithoutChangeAppModeSS.change $group")
        return completable
    }

    override fun seekTo(index: Long): Completable {
        return Completable.defer { runPresetMIDIByIndex(index) }
    }

    override fun setSong(presetMIDISong: PresetMIDISong): Completable {
        return Completable.defer { runPresetMIDIBySong(presetMIDISong) }
    }

    fun changeGroup(group: SongGroup): Completable {
        // Each listed state maps to one service call; LoadingState needs no service and completes
        // at once.
        return when (group) {
            is SongGroup.ErrorState -> changeSongGroupFavoriteSS.load()
            is SongGroup.PresetMIDI -> changeSongGroupPresetMIDISS.updateSongList(group.value)
            is SongGroup.ReadyState -> changeSongGroupPDFSS.start()
            is SongGroup.IdleState -> changeSongGroupDemoAudioSS.execute()
            is SongGroup.DoneState -> changeSongGroupUserSS.begin()
            is SongGroup.LoadingState -> Completable.complete()
        }
    }
}
