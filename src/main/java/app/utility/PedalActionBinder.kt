package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.state.TextAlignment
import app.usecase2.ApplyControl
import app.usecase2.ChangePedalUpDownUC
import app.usecase2.ConfigControlB5
import app.usecase2.ConsumeControl
import app.usecase2.DispatchControl
import app.usecase2.EmitControl
import app.usecase2.ExecuteControl
import app.usecase2.HandleControl
import app.usecase2.LoadControl
import app.usecase2.NotifyControl
import app.usecase2.ProcessControl
import app.usecase2.PublishControl
import app.usecase2.PullControl
import app.usecase2.PushControl
import app.usecase2.ReceiveControl
import app.usecase2.SendEventControl
import app.usecase2.SubmitControlC6
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

/**
 * All wiring happens once in init. The use cases are held only by the lambdas that capture them,
 * and each constructor parameter serves exactly one ActionType id.
 */
class PedalActionBinder(
    changePedalUpDownUC: ChangePedalUpDownUC,
    changePedalPartOnOffArticulation1UC: PushControl,
    changePedalPartOnOffArticulation2UC: ReceiveControl,
    changePedalPartOnOffVolumeUC: DispatchControl,
    changePedalPartOnOffSustainUC: SubmitControlC6,
    changePedalPartOnOffSostenutoUC: ConsumeControl,
    changePedalPartOnOffSoftUC: NotifyControl,
    changePedalPartOnOffGlideUC: PublishControl,
    changePedalPartOnOffPortamentoUC: EmitControl,
    changePedalPartOnOffPitchBendUC: PullControl,
    changePedalPartOnOffModulationUC: ApplyControl,
    changePedalPartOnOffModulationMinusUC: HandleControl,
    changePedalPartOnOffModulationAltUC: ConfigControlB5,
    changePedalPartOnOffModulationMinusAltUC: LoadControl,
    changePedalPartOnOffEffectVariationOnOffUC: SendEventControl,
    changePedalPartOnOffOrganRotarySlowFastUC: ProcessControl,
    changePedalPartOnOffVibeRotorOnOffUC: ExecuteControl,
    ) : StateSource {

    /**
     * JvmField lets Java callers read this as a plain field with no getter.
     */
    @JvmField
    val actionSubject = PublishSubject.create<SPAction>()

    /**
     * Every chain built in init ends by being passed to this container, so it gathers all
     * subscriptions this binder makes.
     */
    @JvmField
    val disposables = CompositeDisposable()

    init {
        // The payload number is a KeyboardPart ordinal: value 2 selects the third declared
        // constant, so reordering KeyboardPart changes which part every such action targets. A
        // null payload or value10 throws NullPointerException, and a number outside 0 until
        // KeyboardPart.values().size throws ArrayIndexOutOfBoundsException. toInt() keeps only the
        // low 32 bits, so 4294967297L becomes 1 and passes the range check.
        actionSubject.j0 { it.type == ActionType.TogglePedalPartArticulation1.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffArticulation1UC.push(it).process().M() }
            .N0().a(disposables)
        // Same ordinal decoding and failure cases as the chain above. Each toggle action type is
        // matched by exactly one chain and goes only to the use case passed for that type.
        actionSubject.j0 { it.type == ActionType.TogglePedalPartArticulation2.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffArticulation2UC.receive(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartVolume.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffVolumeUC.dispatch(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartSustain.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffSustainUC.submit(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartSostenuto.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffSostenutoUC.consume(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartSoft.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffSoftUC.notifyChange(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartGlide.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffGlideUC.publish(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartPortamento.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffPortamentoUC.emit(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartPitchbend.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffPitchBendUC.pull(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartModulation.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffModulationUC.apply(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartModulationMinus.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffModulationMinusUC.handle(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartModulationAlt.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffModulationAltUC.configure(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartModulationMinusAlt.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffModulationMinusAltUC.load(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartEffectVariation.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffEffectVariationOnOffUC.sendEvent(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartOrganRotary.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffOrganRotarySlowFastUC.process(it).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.TogglePedalPartVibeRotor.id }
            .x0 { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .z { changePedalPartOnOffVibeRotorOnOffUC.execute(it).process().M() }
            .N0().a(disposables)

        // Only a value of exactly 1 yields true; 0, 2 and -1 all yield false. The four Glide
        // chains differ only in the TextAlignment passed, which selects the pedal.
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownGlideOfRightPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Right).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownGlideOfCenterPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Center).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownGlideOfLeftPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Left).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownGlideOfAuxPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Aux).process().M() }
            .N0().a(disposables)

        // Same true-only-for-1 rule as the Glide chains, with ControlChange2.PitchBend in place of
        // Glide.
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownPitchBendOfRightPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Right).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownPitchBendOfCenterPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Center).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownPitchBendOfLeftPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Left).process().M() }
            .N0().a(disposables)
        actionSubject.j0 { it.type == ActionType.SetPedalUpDownPitchBendOfAuxPedal.id }
            .x0 { it.payload!!.value10!! == 1L }
            .z { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Aux).process().M() }
            .N0().a(disposables)
    }

    /**
     * Returns the actionSubject field itself, so callers get the same instance the init chains
     * read from.
     */
    override fun currentState(): Observer<SPAction> = actionSubject
}
