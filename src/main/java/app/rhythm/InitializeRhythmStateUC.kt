/*
 * Reloads the rhythm list from the repository and resets rhythm playback state in a single store
 * update. current() returns the same deferred chain each time, so every subscription fetches the
 * rhythms again. Each part field is computed by the music component API from the state being
 * updated.
 */
package app.rhythm

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.initial.MusicComponentApi
import app.rx.enhanceCompletable as enhance
import app.source.SettingsLoader
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Single

/**
 * 初始化所有 Rhythm 的状态
 *
 * 当数据模型被修改时
 */
internal class InitializeRhythmStateUC(
    appStateStore: AppStore = InjectorHolder.injector.appStateStore(),
    initialValue: MusicComponentApi = InjectorHolder.injector.musicComponentApi(),
    rhythmRepo: SettingsLoader = InjectorHolder.injector.rhythmRepository()
) : ValueSource {

    /**
     * Built once at construction but lazy: Single.defer runs the fetch per subscription, and the
     * write then runs as a CompletableTasks task.
     */
    private val initializer = Single
        .defer { fetchRhythms(rhythmRepo) }
        .flatMapCompletable { rhythms ->
            CompletableTasks.fromTask {
                // Playing, start/stop, stop-notified and position are reset in the same update
                // that installs the new list.
                appStateStore.updateState {
                    // toMutableList makes a new list, so the state does not hold the loaded list
                    // itself.
                    it.rhythm.rhythms = rhythms.toMutableList()
                    it.rhythm.isPlaying = false
                    it.rhythm.startStopEnabled = false
                    it.rhythm.stopNotified = false
                    it.rhythm.position = 0L
                    // The part getters receive the state being mutated, so they already see the
                    // new rhythms assigned above.
                    it.rhythm.partTrigger = initialValue.getPartTrigger(it)
                    it.rhythm.partStart = initialValue.getPartStart(it)
                    it.rhythm.partVector = initialValue.getPartVector(it)
                    it.rhythm.partStop = initialValue.getPartStop(it)
                    it.rhythm.partCurve = initialValue.getPartCurve(it)
                    it.rhythm.partCount = initialValue.getPartCount(it)
                }
            }
        }

    override fun current(): Completable {
        return initializer.enhance("InitializeRhythmStateOnModelChangeUC")
    }

    /**
     * The cast is unchecked, so the element type of the loaded list is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fetchRhythms(rhythmRepo: SettingsLoader) = rhythmRepo.load() as Single<List<app.state.Rhythm>>
}
