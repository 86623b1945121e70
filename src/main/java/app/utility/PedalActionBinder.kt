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
        actionSubject.filter { it.type == ActionType.TogglePedalPartArticulation1.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffArticulation1UC.push(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        // Same ordinal decoding and failure cases as the chain above. Each toggle action type is
        // matched by exactly one chain and goes only to the use case passed for that type.
        actionSubject.filter { it.type == ActionType.TogglePedalPartArticulation2.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffArticulation2UC.receive(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartVolume.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffVolumeUC.dispatch(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartSustain.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffSustainUC.submit(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartSostenuto.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffSostenutoUC.consume(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartSoft.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffSoftUC.notifyChange(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartGlide.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffGlideUC.publish(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartPortamento.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffPortamentoUC.emit(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartPitchbend.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffPitchBendUC.pull(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartModulation.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffModulationUC.apply(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartModulationMinus.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffModulationMinusUC.handle(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartModulationAlt.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffModulationAltUC.configure(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartModulationMinusAlt.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffModulationMinusAltUC.load(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartEffectVariation.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffEffectVariationOnOffUC.sendEvent(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartOrganRotary.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffOrganRotarySlowFastUC.process(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.TogglePedalPartVibeRotor.id }
            .map { KeyboardPart.values()[it.payload!!.value10!!.toInt()] }
            .concatMap { changePedalPartOnOffVibeRotorOnOffUC.execute(it).process().toObservable<Any>() }
            .subscribe().addTo(disposables)

        // Only a value of exactly 1 yields true; 0, 2 and -1 all yield false. The four Glide
        // chains differ only in the TextAlignment passed, which selects the pedal.
        actionSubject.filter { it.type == ActionType.SetPedalUpDownGlideOfRightPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Right).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.SetPedalUpDownGlideOfCenterPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Center).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.SetPedalUpDownGlideOfLeftPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Left).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.SetPedalUpDownGlideOfAuxPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.Glide, TextAlignment.Aux).process().toObservable<Any>() }
            .subscribe().addTo(disposables)

        // Same true-only-for-1 rule as the Glide chains, with ControlChange2.PitchBend in place of
        // Glide.
        actionSubject.filter { it.type == ActionType.SetPedalUpDownPitchBendOfRightPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Right).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.SetPedalUpDownPitchBendOfCenterPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Center).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.SetPedalUpDownPitchBendOfLeftPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Left).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
        actionSubject.filter { it.type == ActionType.SetPedalUpDownPitchBendOfAuxPedal.id }
            .map { it.payload!!.value10!! == 1L }
            .concatMap { changePedalUpDownUC.transition(it, ControlChange2.PitchBend, TextAlignment.Aux).process().toObservable<Any>() }
            .subscribe().addTo(disposables)
    }

    /**
     * Returns the actionSubject field itself, so callers get the same instance the init chains
     * read from.
     */
    override fun currentState(): Observer<SPAction> = actionSubject
}
