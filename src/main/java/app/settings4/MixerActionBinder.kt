/*
 * Routes mixer actions pushed into one PublishSubject to the pan, part on/off, reverb and volume
 * use cases. At construction the init block subscribes fourteen pipelines to that subject. Each
 * pipeline keeps one ActionType and turns the action into a KeyboardPart, a slider Ratio or an
 * index. It then calls a use case and runs the result through the aliased process extension before
 * flattening it. Callers feed actions through the Observer that currentState returns, and
 * disposing the shared CompositeDisposable detaches every pipeline at once.
 */
package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.throttle
import app.autofire.process as toSerialInternalProcessor
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.dalratix.kotlinutilitylib.Ratio
import java.util.concurrent.TimeUnit
import app.mixing.ChangePanUseCase
import app.mixing.ChangePartOnOffUseCase
import app.mixing.ChangeVolumeUC
import io.reactivex.rxkotlin.addTo
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import usecase.ChangeReverbTypeUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * The use cases are plain constructor parameters, not properties: only the init block reads them,
 * handing each one to the mapper objects that keep it.
 */
class MixerActionBinder(
    changePartOnOffUC: ChangePartOnOffUseCase,
    changePanUC: ChangePanUseCase,
    changeReverbTypeUC: ChangeReverbTypeUseCase,
    changeReverbDepthUC: ChangeReverbDepthUseCase,
    changeVolumeUC: ChangeVolumeUC) : StateSource {
    /**
     * Hands out the subject itself typed as Observer, so callers push actions with onNext. Every
     * pipeline reads from this one subject, so an onComplete sent here ends all of them.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    @JvmField
    val actionSubject = PublishSubject.create<SPAction>()
    /**
     * Holds the fourteen subscriptions made in init; disposing it stops every pipeline together.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Every pipeline ends in retry(), which resubscribes to the subject after an error such as a
     * NullPointerException from a missing payload. The failing action is dropped and later actions
     * still flow. The empty subscribe() ignores the items the use cases emit.
     */
    init {
        // TogglePartOnOffKeyboard toggles one part. concatMap subscribes to the next toggle only
        // after the previous inner observable completes, so rapid taps apply in arrival order.
        actionSubject
            .filter(PartMainKeyboardFilter)
            .map(PartMainKeyboardMapper)
            .concatMap(PartOnOffMapper(changePartOnOffUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        // Slider pipelines go through the imported throttle extension and then flatMap. flatMap
        // subscribes to each inner observable without waiting for the previous one, so completions
        // of successive calls may interleave.
        actionSubject
            .filter(PanMainKeyboardFilter)
            .throttle()
            .flatMap(PanMainKeyboardMapper(changePanUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(PanLeftKeyboardFilter)
            .throttle()
            .flatMap(PanLeftKeyboardMapper(changePanUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(PanLayerKeyboardFilter)
            .throttle()
            .flatMap(PanLayerKeyboardMapper(changePanUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        // Matches SetDefaultPartPanKeyboard and resets the chosen part's pan through
        // setDefaultPan, one reset at a time.
        actionSubject
            .filter(PartOnOffFilter)
            .map(PartFromActionMapper)
            .concatMap(PanMapper(changePanUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        // Debounce emits an index only after 500 ms without a newer one, timed on the Android main
        // thread. Example: actions at 0 ms and 200 ms, then 900 ms. The 200 ms value goes out at
        // 700 ms, the 900 ms value at 1400 ms, and the 0 ms value never does.
        actionSubject
            .filter(ReverbTypeFilter)
            .map(DepthValueMapper)
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .concatMap(ReverbTypeMapper(changeReverbTypeUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(ReverbDepthMainFilter)
            .throttle()
            .flatMap(ReverbDepthMainMapper(changeReverbDepthUC))
            .retry()
            .subscribe()
            .addTo(disposables)


        actionSubject
            .filter(ReverbDepthLeftFilter)
            .throttle()
            .flatMap(ReverbDepthLeftMapper(changeReverbDepthUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(ReverbDepthLayerFilter)
            .throttle()
            .flatMap(ReverbDepthLayerMapper(changeReverbDepthUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        // Matches SetDefaultPartReverbDepthKeyboard and resets that part's reverb depth through
        // setDefaultDepthMixer.
        actionSubject
            .filter(ReverbTypeSelectFilter)
            .map(ReverbTypeSelectMapper)
            .concatMap(ReverbDepthSelectMapper(changeReverbDepthUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(VolumeMainKeyboardFilter)
            .throttle()
            .flatMap(VolumeMainKeyboardMapper(changeVolumeUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(VolumeLeftKeyboardFilter)
            .throttle()
            .flatMap(VolumeLeftKeyboardMapper(changeVolumeUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter(VolumeLayerKeyboardFilter)
            .throttle()
            .flatMap(VolumeLayerKeyboardMapper(changeVolumeUC))
            .retry()
            .subscribe()
            .addTo(disposables)

        // Matches SetDefaultPartVolumeKeyboard and resets that part's volume through
        // setDefaultFromInstrument.
        actionSubject
            .filter(VolumeSelectFilter)
            .map(VolumeSelectPartMapper)
            .concatMap(VolumeSelectMapper(changeVolumeUC))
            .retry()
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Passes only SetDefaultPartPanKeyboard actions. It feeds the pan-reset pipeline, not the
     * on/off one.
     */
    object PartOnOffFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultPartPanKeyboard
    }

    /**
     * Used by the TogglePartOnOffKeyboard pipeline. It calls process with its default argument,
     * whereas the slider mappers pass false.
     */
    class PartOnOffMapper(private val changePartOnOffUC: ChangePartOnOffUseCase): Function<KeyboardPart, ObservableSource<*>> {
        override fun apply(it: KeyboardPart) = changePartOnOffUC.toggle(it).toSerialInternalProcessor().toObservable<Any>()
    }

    /**
     * A missing payload or intValue throws NullPointerException. An n outside 0 until
     * KeyboardPart.values().size throws ArrayIndexOutOfBoundsException. Because the index is the
     * enum position, reordering KeyboardPart changes which part a given n picks: n = 1 always
     * gives the second constant.
     */
    object PartFromActionMapper: Function<SPAction, KeyboardPart> {
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.intValue!!.toInt()]
        }
    }

    /**
     * Passes only TogglePartOnOffKeyboard actions, which go on to the toggle pipeline.
     */
    object PartMainKeyboardFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.TogglePartOnOffKeyboard
    }

    object PartMainKeyboardMapper: Function<SPAction, KeyboardPart> {
        /**
         * Same ordinal lookup as PartFromActionMapper, with the same NullPointerException and
         * ArrayIndexOutOfBoundsException cases.
         */
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.intValue!!.toInt()]
        }
    }


    /**
     * Receives the part chosen by PartFromActionMapper and returns the setDefaultPan result as an
     * Observable.
     */
    class PanMapper(private val changePanUC: ChangePanUseCase): Function<KeyboardPart, ObservableSource<*>> {
        override fun apply(it: KeyboardPart) = changePanUC.setDefaultPan(it).toSerialInternalProcessor().toObservable<Any>()
    }

    object PanMainKeyboardFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartPanKeyboardMain
    }

    class PanMainKeyboardMapper(private val changePanUC: ChangePanUseCase): Function<SPAction, ObservableSource<*>> {
        override fun apply(action: SPAction): ObservableSource<*> {
            // True for every change event except DragCompleted. An intermediate drag update
            // therefore reaches changeRatio as true, and only the release passes false.
            val isDragOperation = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            // The part is fixed to KeyboardMain rather than read from the payload; the slider's
            // value is wrapped in a Ratio as it stands.
            return changePanUC
                .changeRatio(Ratio(action.payload!!.sliderValue!!.value), KeyboardPart.KeyboardMain, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    /**
     * Passes SetMixerReverbTypeKeyboard. Unlike the depth and pan filters, it names no keyboard
     * part.
     */
    object ReverbTypeFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetMixerReverbTypeKeyboard
    }

    /**
     * Passes only SetPartPanKeyboardLeft actions to the left-keyboard pan pipeline.
     */
    object PanLeftKeyboardFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartPanKeyboardLeft
    }

    class PanLeftKeyboardMapper(private val changePanUC: ChangePanUseCase): Function<SPAction, ObservableSource<*>> {
        override fun apply(action: SPAction): ObservableSource<*> {
            // Same drag rule and Ratio wrapping as PanMainKeyboardMapper, but the part is fixed to
            // KeyboardLeft.
            val isDragOperation = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changePanUC
                .changeRatio(Ratio(action.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLeft, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    object DepthValueMapper: Function<SPAction, Long> {
        /**
         * Widens the payload's intValue to Long for ReverbTypeMapper, which treats it as the
         * reverb type index. A missing payload or intValue throws NullPointerException before the
         * debounce.
         */
        override fun apply(it: SPAction): Long = it.payload!!.intValue!!.toLong()
    }

    /**
     * Passes only SetPartPanKeyboardLayer actions to the layer-keyboard pan pipeline.
     */
    object PanLayerKeyboardFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartPanKeyboardLayer
    }

    class ReverbTypeMapper(private val changeReverbTypeUC: ChangeReverbTypeUseCase): Function<Long, ObservableSource<*>> {
        /**
         * Receives only the last index of each 500 ms quiet spell. concatMap starts each
         * changeIndex call only after the previous one completes.
         */
        override fun apply(it: Long) = changeReverbTypeUC.changeIndex(it.toLong()).toSerialInternalProcessor().toObservable<Any>()
    }

    class PanLayerKeyboardMapper(private val changePanUC: ChangePanUseCase): Function<SPAction, ObservableSource<*>> {
        override fun apply(action: SPAction): ObservableSource<*> {
            // Same drag rule and Ratio wrapping as PanMainKeyboardMapper, but the part is fixed to
            // KeyboardLayer.
            val isDragOperation = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changePanUC
                .changeRatio(Ratio(action.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLayer, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    /**
     * Passes only SetPartReverbDepthKeyboardMain actions to the main-keyboard reverb depth
     * pipeline.
     */
    object ReverbDepthMainFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartReverbDepthKeyboardMain
    }

    class ReverbDepthMainMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): Function<SPAction, ObservableSource<*>> {
        override fun apply(it: SPAction): ObservableSource<*> {
            // Any event other than DragCompleted counts as a drag, so changeFromMixer sees false
            // only on release. The part is fixed to KeyboardMain.
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeReverbDepthUC
                .changeFromMixer(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardMain, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    /**
     * Passes only SetPartReverbDepthKeyboardLeft actions to the left-keyboard reverb depth
     * pipeline.
     */
    object ReverbDepthLeftFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartReverbDepthKeyboardLeft
    }

    class ReverbDepthLeftMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): Function<SPAction, ObservableSource<*>> {
        override fun apply(it: SPAction): ObservableSource<*> {
            // Same drag rule as ReverbDepthMainMapper, but the depth change targets KeyboardLeft.
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeReverbDepthUC
                .changeFromMixer(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLeft, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    /**
     * Passes only SetPartReverbDepthKeyboardLayer actions to the layer-keyboard reverb depth
     * pipeline.
     */
    object ReverbDepthLayerFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartReverbDepthKeyboardLayer
    }

    class ReverbDepthLayerMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): Function<SPAction, ObservableSource<*>> {
        override fun apply(it: SPAction): ObservableSource<*> {
            // Same drag rule as ReverbDepthMainMapper, but the depth change targets KeyboardLayer.
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeReverbDepthUC
                .changeFromMixer(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLayer, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    object ReverbTypeSelectFilter: Predicate<SPAction> {
        /**
         * Passes SetDefaultPartReverbDepthKeyboard, the depth reset action, even though the name
         * mentions the reverb type.
         */
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultPartReverbDepthKeyboard
    }

    object ReverbTypeSelectMapper: Function<SPAction, KeyboardPart> {
        /**
         * Same ordinal lookup and failure cases as PartFromActionMapper. The part it returns
         * selects whose reverb depth is reset.
         */
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.intValue!!.toInt()]
        }
    }

    class ReverbDepthSelectMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): Function<KeyboardPart, ObservableSource<*>> {
        /**
         * Resets one part's reverb depth. concatMap upstream runs these resets one after another.
         */
        override fun apply(it: KeyboardPart) = changeReverbDepthUC.setDefaultDepthMixer(it).toSerialInternalProcessor().toObservable<Any>()

    }

    /**
     * Passes only SetPartVolumeKeyboardMain actions to the main-keyboard volume pipeline.
     */
    object VolumeMainKeyboardFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartVolumeKeyboardMain
    }

    class VolumeMainKeyboardMapper(private val changeVolumeUC: ChangeVolumeUC): Function<SPAction, ObservableSource<*>> {
        override fun apply(it: SPAction): ObservableSource<*> {
            // A drag update passes true and DragCompleted passes false to changeVolume, with the
            // part fixed to KeyboardMain.
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeVolumeUC
                .changeVolume(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardMain, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    /**
     * Passes only SetPartVolumeKeyboardLeft actions to the left-keyboard volume pipeline.
     */
    object VolumeLeftKeyboardFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartVolumeKeyboardLeft
    }

    class VolumeLeftKeyboardMapper(private val changeVolumeUC: ChangeVolumeUC): Function<SPAction, ObservableSource<*>> {
        override fun apply(it: SPAction): ObservableSource<*> {
            // Same drag rule as VolumeMainKeyboardMapper, but the volume change targets
            // KeyboardLeft.
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeVolumeUC
                .changeVolume(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLeft, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    /**
     * Passes only SetPartVolumeKeyboardLayer actions to the layer-keyboard volume pipeline.
     */
    object VolumeLayerKeyboardFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartVolumeKeyboardLayer
    }

    class VolumeLayerKeyboardMapper(private val changeVolumeUC: ChangeVolumeUC): Function<SPAction, ObservableSource<*>> {
        override fun apply(it: SPAction): ObservableSource<*> {
            // Same drag rule as VolumeMainKeyboardMapper, but the volume change targets
            // KeyboardLayer.
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeVolumeUC
                .changeVolume(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLayer, isDragOperation)
                .toSerialInternalProcessor(false)
                .toObservable<Any>()
        }
    }

    /**
     * Passes only SetDefaultPartVolumeKeyboard actions to the volume reset pipeline.
     */
    object VolumeSelectFilter: Predicate<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultPartVolumeKeyboard
    }

    object VolumeSelectPartMapper: Function<SPAction, KeyboardPart> {
        /**
         * Same ordinal lookup and failure cases as PartFromActionMapper. The part it returns
         * selects whose volume is reset.
         */
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.intValue!!.toInt()]
        }
    }

    class VolumeSelectMapper(private val changeVolumeUC: ChangeVolumeUC): Function<KeyboardPart, ObservableSource<*>> {
        /**
         * Resets the part's volume through setDefaultFromInstrument, using process with its
         * default argument like the other reset mappers.
         */
        override fun apply(it: KeyboardPart) = changeVolumeUC.setDefaultFromInstrument(it).toSerialInternalProcessor().toObservable<Any>()
    }

}
