/*
 * On entry, clears the song's arrangement-changed flag. On exit, if the arrangement pattern edit
 * flag is set, starts audio analysis and passes that task through the flag setter with false. Both
 * paths are wrapped in defer, so the store is read only when the returned Completable is
 * subscribed.
 */
package app.action

import app.audio3.FlagSetter
import app.audio3.StartStopControl
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SongArrangementExitAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.startStopControl(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.flagSetter()
) : SongSettingArrangement {

    override fun buildEntryDeferred(): Completable {
        return Completable.defer(::buildEntry)
    }

    override fun buildExitDeferred(): Completable = Completable.defer(::buildExit).enhanceCompletable("EnterExitSongSettingArrangementSS exit")

    /**
     * dispatchUpdate supplies the CompletableSource that performs the update. Because of the defer
     * in buildEntryDeferred, it is created only at subscription.
     */
    private fun buildEntry(): CompletableSource = store.dispatchUpdate {
        it.song.setArrangementChanged(false)
    }

    private fun buildExit(): Completable {
        // When the edit flag is not set, the exit does nothing, so analysis starts only after the
        // arrangement pattern was edited.
        return if (!store.state().song.editFlagForArrangePattern) {
            Completable.complete()
        } else {
            // Failures are recorded in the store instead of ending the chain.
            val exitTask = Completable.concat(
                listOf(
                    analyzeAudioSS.start()
                )
            ).onErrorResumeNext { error ->
                store.dispatchUpdate {
                    // The error is cast to CoreError and appended to the store's error list. The
                    // recovered chain then ends as that dispatch ends, instead of passing the
                    // error on.
                    it.errors.add(error as CoreError)
                }
            }
            // The analysis task is handed to applyFlag with false rather than run directly here.
            // The exit runs whatever Completable applyFlag returns.
            analysisQueueSS.applyFlag(exitTask, false)
        }
    }
}
