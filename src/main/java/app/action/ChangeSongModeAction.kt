/*
 * Switches into and out of song mode through a playlist use case. On entry it also empties the
 * stored waveform display data and then starts generating new waveform data. Exit simply returns
 * the use case's repeat() Completable.
 */
package app.action

import app.audio3.CreateWaveformDisplayDataSSProtocol
import app.di.InjectorHolder
import app.error.ResultTransformer
import app.holder.CompletableTasks
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.PlaylistController
import io.reactivex.Completable

class ChangeSongModeAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val createWaveformDisplayDataSS: CreateWaveformDisplayDataSSProtocol = InjectorHolder.injector.createWaveformDisplayDataSS(),
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.changeSongModeUC(),
    private val enhanceErrorOutput: ResultTransformer = InjectorHolder.injector.enhanceErrorOutput()
) : SongSettingAudioEdit {

    override fun enterSongMode(): Completable {
        // fastForward() must complete before audioDisplayData is replaced with an empty list,
        // because andThen subscribes the store update only after the first step finishes.
        return CompletableTasks.runAfter(
            changeSongModeUC.fastForward()
                .andThen(
                    store.dispatchUpdate { it.song.audioDisplayData = arrayListOf() }
                )
        ) {
            // 波形表示データの生成は完了を待たずに開始する
            enhanceErrorOutput.enhance(createWaveformDisplayDataSS.execute())
                .subscribe()
        }
    }

    override fun exitSongMode(): Completable {
        return changeSongModeUC.repeat()
    }
}
