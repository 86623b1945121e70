package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.disposable.a_2
import app.autofire.StateSource
import app.autofire.throttle
import autofire.toSerialInternalProcessor
import app.rx.function.i_2
import app.rx.function.k_2
import com.dalratix.kotlinutilitylib.Ratio
import java.util.concurrent.TimeUnit
import app.mixing.ChangePanUseCase
import app.mixing.ChangePartOnOffUseCase
import app.mixing.ChangeVolumeUC
import qf.a
import app.state.KeyboardPart
import usecase.ChangeReverbDepthUseCase
import usecase.ChangeReverbTypeUseCase
import xf.c_2
import ye.b_2
import ze.n_2
import ze.o_2

/**
 * Routes each mixer action from actionSubject to one use case. The use cases are not kept as
 * fields; only the mappers built in init hold them. Each action type appears in exactly one
 * filter, so one action triggers at most one use case.
 */
class MixerActionBinder(
    changePartOnOffUC: ChangePartOnOffUseCase,
    changePanUC: ChangePanUseCase,
    changeReverbTypeUC: ChangeReverbTypeUseCase,
    changeReverbDepthUC: ChangeReverbDepthUseCase,
    changeVolumeUC: ChangeVolumeUC) : StateSource {
    /**
     * Returns the same subject the pipelines read, so anything emitted through it reaches every
     * filter set up in init.
     */
    override fun stateProvider(): o_2<SPAction> {
        return actionSubject
    }

    @JvmField
    val actionSubject = c_2.p1<SPAction>()
    /**
     * Every pipeline in init ends by passing this container.
     */
    @JvmField
    val disposables = a_2()

    /**
     * The pipelines are built in the constructor, so they exist before stateProvider can return
     * the subject. The nine slider streams (pan, reverb depth and volume for main, left and layer)
     * pass through throttle() before mapping. The toggle, reverb type and default-reset streams do
     * not.
     */
    init {
        actionSubject
            .j0(PartMainKeyboardFilter)
            .x0(PartMainKeyboardMapper)
            .z(PartOnOffMapper(changePartOnOffUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(PanMainKeyboardFilter)
            .throttle()
            .k0(PanMainKeyboardMapper(changePanUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(PanLeftKeyboardFilter)
            .throttle()
            .k0(PanLeftKeyboardMapper(changePanUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(PanLayerKeyboardFilter)
            .throttle()
            .k0(PanLayerKeyboardMapper(changePanUC))
            .N0()
            .a(disposables)

        // PartOnOffFilter matches SetDefaultPartPanKeyboard, so this pipeline resets the chosen
        // part's pan to its default through PanMapper. It does not switch parts on or off.
        actionSubject
            .j0(PartOnOffFilter)
            .x0(PartFromActionMapper)
            .z(PanMapper(changePanUC))
            .N0()
            .a(disposables)

        // Only this pipeline carries the 500 ms argument. It is applied to the Long type value
        // after mapping and before ChangeReverbTypeUseCase runs.
        actionSubject
            .j0(ReverbTypeFilter)
            .x0(DepthValueMapper)
            .Q(500L, TimeUnit.MILLISECONDS, b_2.e())
            .z(ReverbTypeMapper(changeReverbTypeUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(ReverbDepthMainFilter)
            .throttle()
            .k0(ReverbDepthMainMapper(changeReverbDepthUC))
            .N0()
            .a(disposables)


        actionSubject
            .j0(ReverbDepthLeftFilter)
            .throttle()
            .k0(ReverbDepthLeftMapper(changeReverbDepthUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(ReverbDepthLayerFilter)
            .throttle()
            .k0(ReverbDepthLayerMapper(changeReverbDepthUC))
            .N0()
            .a(disposables)

        // ReverbTypeSelectFilter matches SetDefaultPartReverbDepthKeyboard, so this pipeline
        // resets reverb depth for the chosen part. The reverb type is left as it is.
        actionSubject
            .j0(ReverbTypeSelectFilter)
            .x0(ReverbTypeSelectMapper)
            .z(ReverbDepthSelectMapper(changeReverbDepthUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(VolumeMainKeyboardFilter)
            .throttle()
            .k0(VolumeMainKeyboardMapper(changeVolumeUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(VolumeLeftKeyboardFilter)
            .throttle()
            .k0(VolumeLeftKeyboardMapper(changeVolumeUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(VolumeLayerKeyboardFilter)
            .throttle()
            .k0(VolumeLayerKeyboardMapper(changeVolumeUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(VolumeSelectFilter)
            .x0(VolumeSelectPartMapper)
            .z(VolumeSelectMapper(changeVolumeUC))
            .N0()
            .a(disposables)
    }

    object PartOnOffFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultPartPanKeyboard
    }

    /**
     * Fed by the TogglePartOnOffKeyboard pipeline, after PartMainKeyboardMapper has turned n into
     * a KeyboardPart.
     */
    class PartOnOffMapper(private val changePartOnOffUC: ChangePartOnOffUseCase): i_2<KeyboardPart, n_2<*>> {
        override fun apply(it: KeyboardPart) = changePartOnOffUC.execute(it).toSerialInternalProcessor().M()
    }

    /**
     * A missing payload or n throws NullPointerException. An n outside 0 until
     * KeyboardPart.values().size throws ArrayIndexOutOfBoundsException. Because the index is the
     * enum position, reordering KeyboardPart changes which part a given n picks: n = 1 always
     * gives the second constant.
     */
    object PartFromActionMapper: i_2<SPAction, KeyboardPart> {
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.n!!.toInt()]
        }
    }

    object PartMainKeyboardFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.TogglePartOnOffKeyboard
    }

    /**
     * Same ordinal lookup and failure cases as PartFromActionMapper.
     */
    object PartMainKeyboardMapper: i_2<SPAction, KeyboardPart> {
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.n!!.toInt()]
        }
    }


    class PanMapper(private val changePanUC: ChangePanUseCase): i_2<KeyboardPart, n_2<*>> {
        override fun apply(it: KeyboardPart) = changePanUC.setDefault(it).toSerialInternalProcessor().M()
    }

    object PanMainKeyboardFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartPanKeyboardMain
    }

    /**
     * The nine slider mappers differ only in the use case and the fixed KeyboardPart they pass.
     * All of them call toSerialInternalProcessor(false), while the toggle, reverb type and
     * default-reset mappers call it with no argument.
     */
    class PanMainKeyboardMapper(private val changePanUC: ChangePanUseCase): i_2<SPAction, n_2<*>> {
        override fun apply(action: SPAction): n_2<*> {
            // Every change event except DragCompleted counts as a drag, so only a DragCompleted
            // event is sent with isDragOperation false. A missing payload or sliderValue throws
            // NullPointerException before the use case is called.
            val isDragOperation = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changePanUC
                .change(Ratio(action.payload!!.sliderValue!!.value), KeyboardPart.KeyboardMain, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object ReverbTypeFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetMixerReverbTypeKeyboard
    }

    object PanLeftKeyboardFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartPanKeyboardLeft
    }

    class PanLeftKeyboardMapper(private val changePanUC: ChangePanUseCase): i_2<SPAction, n_2<*>> {
        override fun apply(action: SPAction): n_2<*> {
            val isDragOperation = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changePanUC
                .change(Ratio(action.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLeft, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    /**
     * Used only by the reverb type pipeline. Here n is passed on as the reverb type value. A
     * missing payload or n throws NullPointerException.
     */
    object DepthValueMapper: i_2<SPAction, Long> {
        override fun apply(it: SPAction): Long = it.payload!!.n!!.toLong()
    }

    object PanLayerKeyboardFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartPanKeyboardLayer
    }

    /**
     * Receives the Long already produced by DepthValueMapper.
     */
    class ReverbTypeMapper(private val changeReverbTypeUC: ChangeReverbTypeUseCase): i_2<Long, n_2<*>> {
        override fun apply(it: Long) = changeReverbTypeUC.change(it.toLong()).toSerialInternalProcessor().M()
    }

    class PanLayerKeyboardMapper(private val changePanUC: ChangePanUseCase): i_2<SPAction, n_2<*>> {
        override fun apply(action: SPAction): n_2<*> {
            val isDragOperation = action.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changePanUC
                .change(Ratio(action.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLayer, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object ReverbDepthMainFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartReverbDepthKeyboardMain
    }

    class ReverbDepthMainMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): i_2<SPAction, n_2<*>> {
        override fun apply(it: SPAction): n_2<*> {
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeReverbDepthUC
                .change(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardMain, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object ReverbDepthLeftFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartReverbDepthKeyboardLeft
    }

    class ReverbDepthLeftMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): i_2<SPAction, n_2<*>> {
        override fun apply(it: SPAction): n_2<*> {
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeReverbDepthUC
                .change(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLeft, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object ReverbDepthLayerFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartReverbDepthKeyboardLayer
    }

    class ReverbDepthLayerMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): i_2<SPAction, n_2<*>> {
        override fun apply(it: SPAction): n_2<*> {
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeReverbDepthUC
                .change(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLayer, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object ReverbTypeSelectFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultPartReverbDepthKeyboard
    }

    /**
     * Same ordinal lookup and failure cases as PartFromActionMapper.
     */
    object ReverbTypeSelectMapper: i_2<SPAction, KeyboardPart> {
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.n!!.toInt()]
        }
    }

    class ReverbDepthSelectMapper(private val changeReverbDepthUC: ChangeReverbDepthUseCase): i_2<KeyboardPart, n_2<*>> {
        override fun apply(it: KeyboardPart) = changeReverbDepthUC.setDefault(it).toSerialInternalProcessor().M()

    }

    object VolumeMainKeyboardFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartVolumeKeyboardMain
    }

    class VolumeMainKeyboardMapper(private val changeVolumeUC: ChangeVolumeUC): i_2<SPAction, n_2<*>> {
        override fun apply(it: SPAction): n_2<*> {
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeVolumeUC
                .change(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardMain, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object VolumeLeftKeyboardFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartVolumeKeyboardLeft
    }

    class VolumeLeftKeyboardMapper(private val changeVolumeUC: ChangeVolumeUC): i_2<SPAction, n_2<*>> {
        override fun apply(it: SPAction): n_2<*> {
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeVolumeUC
                .change(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLeft, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object VolumeLayerKeyboardFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetPartVolumeKeyboardLayer
    }

    class VolumeLayerKeyboardMapper(private val changeVolumeUC: ChangeVolumeUC): i_2<SPAction, n_2<*>> {
        override fun apply(it: SPAction): n_2<*> {
            val isDragOperation = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
            return changeVolumeUC
                .change(Ratio(it.payload!!.sliderValue!!.value), KeyboardPart.KeyboardLayer, isDragOperation)
                .toSerialInternalProcessor(false)
                .M()
        }
    }

    object VolumeSelectFilter: k_2<SPAction> {
        override fun test(it: SPAction) = it.type == ActionType.SetDefaultPartVolumeKeyboard
    }

    /**
     * Same ordinal lookup and failure cases as PartFromActionMapper.
     */
    object VolumeSelectPartMapper: i_2<SPAction, KeyboardPart> {
        override fun apply(it: SPAction): KeyboardPart {
            // the payload number is the ordinal of the keyboard part
            return KeyboardPart.values()[it.payload!!.n!!.toInt()]
        }
    }

    class VolumeSelectMapper(private val changeVolumeUC: ChangeVolumeUC): i_2<KeyboardPart, n_2<*>> {
        override fun apply(it: KeyboardPart) = changeVolumeUC.setDefault(it).toSerialInternalProcessor().M()
    }

}
