/*
 * Sets the audio recording format. applyFilter defers to changeValue, which rejects specs lacking
 * the sync flag. It then chains a store modification of the settings with an update of the same
 * field through SettingsUpdater.
 */
package app.usecase2

import app.di.InjectorHolder
import app.filter.AudioFormat
import app.holder.fromTask
import app.recording.hasSyncFlag
import app.rx.enhanceCompletable
import app.source.SettingsUpdater
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeSystemAudioRecordingFormatUseCase(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater()
) : FilterControl {

    /**
     * defer moves the synchronous throw in changeValue into subscription, so it reaches the
     * subscriber as an error.
     */
    override fun applyFilter(value: AudioFormat): Completable = Completable.defer {
        changeValue(value)
    }

    private fun changeValue(value: AudioFormat): Completable {
        // Throws immediately when called, before any Completable is built.
        throwIfNoSpecAbility(store.currentState())

        // Apply to the live state first, then persist to the local backup.
        return fromTask {
            store.modify {
                it.settings().audioRecFormat.setValue(value)
            }
        }
            .andThen(localBackupStore.update {
                it.audioRecFormat = value
            })
            .enhanceCompletable("ChangeSystemAudioRecordingFormatUCImpl.change value $value")
    }

    fun throwIfNoSpecAbility(state: AppState) {
        // Support is judged solely by hasSyncFlag on the spec.
        if (!state.spec.hasSyncFlag) throw CoreError.NoSpecAbility
    }
}
