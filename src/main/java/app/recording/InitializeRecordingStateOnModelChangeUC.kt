package app.recording

import app.di.InjectorHolder
import app.initial.MusicComponentApi
import app.rx.enhanceCompletable
import rxtask.runTask
import app.store.AppStore
import ze.b_2

class InitializeRecordingStateOnModelChangeUC(
    store: AppStore = InjectorHolder.injector.appStore(),
    initialValue: MusicComponentApi = InjectorHolder.injector.musicComponentApi(),
) : ModelChangeHandler {

    /**
     * The task is built once per instance and reused by every transition() call. The values are
     * still taken from the state passed to the update when it runs.
     */
    private val transition: b_2 =
        runTask {
            store.update {
                it.recording.partFormat = initialValue.getPartFormat(it)
                // toMutableMap gives the recording state its own mutable copies.
                it.recording.partMap2 = initialValue.getPartMap2(it).toMutableMap()
                it.recording.partMap = initialValue.getPartMap(it).toMutableMap()
            }
        }

    override fun transition(): b_2 {
        return transition.enhanceCompletable("InitializeRecordingStateOnModelChangeUC")
    }

}
