/*
 * Rebuilds the recording part format and both part maps from the music component API inside one
 * store update, each read against the current state.
 */
package app.recording

import app.di.InjectorHolder
import app.initial.MusicComponentApi
import app.rx.enhanceCompletable
import app.holder.fromTask as runTask
import app.store.AppStore
import io.reactivex.Completable

class InitializeRecordingStateOnModelChangeUC(
    store: AppStore = InjectorHolder.injector.appStore(),
    initialValue: MusicComponentApi = InjectorHolder.injector.musicComponentApi(),
) : RecordingStateInitUC {

    /**
     * Built once at construction and shared by every transition() call; the maps are copied into
     * mutable maps before being stored.
     */
    private val transition: Completable =
        runTask {
            store.update {
                it.recording.partFormat = initialValue.getPartFormat(it)
                it.recording.partMap2 = initialValue.getPartMap2(it).toMutableMap()
                it.recording.partMap = initialValue.getPartMap(it).toMutableMap()
            }
        }

    override fun transition(): Completable {
        return transition.enhanceCompletable("InitializeRecordingStateOnModelChangeUC")
    }

}
