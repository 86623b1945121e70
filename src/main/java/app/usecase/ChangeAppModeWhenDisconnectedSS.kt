/*
 * Picks a new app mode from the current mode path in the store and returns the matching
 * changeAppModeUC call, or an empty completion when no rule applies. Both execute and
 * changeAppModeIfNeeded go through one deferred path, so the path and recording method are read
 * when the Completable is subscribed.
 */
package app.usecase

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.song.TrackKind
import app.state.hasStepInSegment
import app.state.isNotEnd
import app.state.lastStep
import app.store.AppStore
import io.reactivex.Completable

class ChangeAppModeWhenDisconnectedSS(
    private val store: AppStore = InjectorHolder.injector.store,
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC
): ChangeAppModeSS {

    private fun changeIfNeeded(): Completable {
        val path = store.state.appMode.current
        // Branches are tested top to bottom, so their order decides the result: for example, a
        // path holding ConnectionDetail whose last step passes isNotEnd goes to UtilitySystem,
        // never to ConnectionMain.
        return when {
            path.hasStepInSegment(AppMode.RecordMain) -> changeAppModeUC.observeAll()
            path.hasStepInSegment(AppMode.RecordPreview) && store.state.recording.recordingMethod == TrackKind.MIDI ->
                changeAppModeUC.observeAll()
            path.hasStepInSegment(AppMode.SongSettingScore) -> changeAppModeUC.observeAdded(AppMode.SongMain)
            path.lastStep.isNotEnd -> changeAppModeUC.observeAdded(AppMode.UtilitySystem)
            path.hasStepInSegment(AppMode.ConnectionDetail) ->
                changeAppModeUC.observeAdded(AppMode.ConnectionMain)
            else -> Completable.complete()
        }
    }

    override fun execute(): Completable = changeAppModeIfNeeded()

    fun changeAppModeIfNeeded(): Completable =
        Completable.defer { changeIfNeeded() }.enhanceCompletable("ChangeAppModeWhenDisconnectedSS.changeIfNeeded")
}
