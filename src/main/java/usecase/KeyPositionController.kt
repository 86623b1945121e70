/*
 * Turns key positions from the instrument into two kinds of store updates. While the app mode is
 * at the key-setting confirm step, every value becomes the selected key after keyboard and master
 * transpose are added. Values that differ from the previous one, throttled to 500 ms, set the
 * split point when the voice state allows split point setting from the device. concatMap runs each
 * chain's work one value at a time, in arrival order.
 */
package usecase

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.mixing.ChangeSplitpointUseCase
import app.model3.AppMode
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.MidiNote
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import java.util.concurrent.TimeUnit
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.rxkotlin.addTo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/**
 * Both subscriptions below read the same onKeyPosition stream and pass their work through
 * bravaLor. processScheduler defaults to a dedicated single thread created for this controller.
 */
class KeyPositionController(
    instrument: MidiControlSurface = InjectorHolder.get().instrument(),
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val changeSplitpointUC: ChangeSplitpointUseCase = InjectorHolder.get().changeSplitpointUseCase(),
    processScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(
        RxThreadFactory("OnKeyPositionUC.processScheduler")
    ),
    ucScheduler: Scheduler = InjectorHolder.get().ucScheduler(),
    bravaLor: BravaLor = InjectorHolder.get().bravaLor()
) {
    private val disposables = CompositeDisposable()

    init {
        instrument.onKeyPosition
            .concatMap { value ->
                transpose(value)
                    .enhanceCompletable("OnKeyboardPositionUC transpose value $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
        instrument.onKeyPosition
            .distinctUntilChanged(HashKeyMapper.instance)
            .throttleLatest(500, TimeUnit.MILLISECONDS, processScheduler)
            .observeOn(ucScheduler)
            .concatMap { value ->
                deferredSplitpoint(value)
                    .enhanceCompletable("OnKeyboardPositionUC splitpoint value $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    private fun transpose(value: Long): Completable =
        store.dispatchUpdate {
            if (it.appMode.current.hasStepInSegment(AppMode.PianoSettingEachKeySettingSelectNoteKeyboardConfirm)) {
                // Example: key 60, keyboard transpose 2 and master transpose -1 select 61.
                it.piano.eachKeySetting.selectedKey.setValue(
                    value +
                            it.utility.keyboardTranspose.value +
                            it.utility.masterTranspose.value
                )
            }
        }

    private fun deferredSplitpoint(value: Long): Completable =
        Completable.defer { applySplitpoint(value) }

    private fun applySplitpoint(value: Long): CompletableSource {
        return if (store.state.voice.isSplitpointSettingByDeviceMode) {
            changeSplitpointUC
                .change(MidiNote.fromValue(value)!!, true)
                .onErrorResumeNext(ErrorMapper(store))
        } else {
            Completable.complete()
        }
    }

    class ErrorMapper(private val store: AppStore) : Function<Throwable, CompletableSource> {

        override fun apply(error: Throwable): CompletableSource {
            // UnderExclusiveControl completes quietly, other CoreErrors are added to the store's
            // error list, and other throwables pass on unchanged.
            return (error as? CoreError)?.let {
                when (it) {
                    CoreError.UnderExclusiveControl -> Completable.complete()
                    else -> store.dispatchUpdate { it.errors.add(error) }
                }
            } ?: Completable.error(error)
        }
    }

    class HashKeyMapper : Function<Long, Int> {

        companion object {
            val instance = HashKeyMapper()
        }

        /**
         * Long.hashCode folds the high 32 bits into the low ones, so 0 and -1 both give 0 and
         * count as the same key.
         */
        override fun apply(value: Long): Int = value.hashCode()
    }
}
