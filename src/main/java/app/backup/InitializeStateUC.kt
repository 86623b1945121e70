/*
 * Resets the app store's per-area state when the instrument type changes. initializeSpec writes a
 * spec converted from the instrument into the store. initialize chains the area initializers into
 * one Completable that runs them one after another and then reapplies the selected piano voice to
 * the main keyboard part. Both results are wrapped by enhanceCompletable with a label naming the
 * call and its arguments.
 */
package app.backup

import app.demo2.DemoStateInitializerUC
import app.di.InjectorHolder
import app.holder.toCompletable
import app.metronome.LampGroup as MetronomeStateInitUC
import app.model3.InstrumentType
import app.recording.RecordingStateInitUC
import app.registration.Starter
import app.rhythm.ValueSource
import app.rx.enhanceCompletable
import app.session2.SessionFactory as AppModeStateInitUC
import app.settings7.Converter
import app.settings7.InstrumentSettingsMapper
import app.state.KeyboardPart
import app.store.AppStore
import app.style2.StyleStateInitUC
import app.usecase2.SelectionControl
import app.usecase3.Applier3
import usecase.ChangePianoVoice
import usecase.InitPianoStateUseCase
import io.reactivex.Completable

/**
 * Every collaborator except specMaker defaults to the instance held by InjectorHolder.injector, so
 * a no-argument construction shares the app-wide store; specMaker defaults to a new
 * InstrumentSettingsMapper.
 */
class InitializeStateUC (
    specMaker: Converter = InstrumentSettingsMapper(),
    store: AppStore = InjectorHolder.injector.appStore,
    initializeStyleStateOnModelChangeUC: StyleStateInitUC = InjectorHolder.injector.styleStateInit,
    initializeMetronomeStateOnModelChangeUC: MetronomeStateInitUC = InjectorHolder.injector.metronomeStateInit,
    initializeRhythmStateOnModelChangeUC: ValueSource = InjectorHolder.injector.rhythmStateInit,
    initializeUtilityStateOnModelChangeUC: SelectionControl = InjectorHolder.injector.utilityStateInit,
    initializeSongStateOnModelChangeUC: Applier3 = InjectorHolder.injector.songStateInit,
    initializePianoStateOnModelChangeUC: InitPianoStateUseCase = InjectorHolder.injector.pianoStateInit,
    initializeVoiceStateOnModelChangeUC: ChangeGuideTypeUC = InjectorHolder.injector.voiceStateInit,
    initializePartStateOnModelChangeUC: SoundBoostType = InjectorHolder.injector.partStateInit,
    initializeRecordingStateOnModelChangeUC: RecordingStateInitUC = InjectorHolder.injector.recordingStateInit,
    initializeDemoStateOnModelChangeUC: DemoStateInitializerUC = InjectorHolder.injector.demoStateInit,
    initializeRegistrationStateOnModelChangeUC: Starter = InjectorHolder.injector.registrationStateInit,
    initializeAppModeStateOnModelChangeUC: AppModeStateInitUC = InjectorHolder.injector.appModeStateInit,
    changePianoVoiceUC: ChangePianoVoice = InjectorHolder.injector.changePianoVoice,
) : InitializeStateUseCase {
    // 初始化に関するuse-case (for instrument type change.)
    private val specUseCase : (instrument: InstrumentType) -> Completable = { instType ->
        {
            // Only state.spec is assigned here; the other state areas are reset by initialize, not
            // by this call.
            store.update { state -> state.spec = specMaker.convert(instType) }
        }.toCompletable()
    }
    /**
     * All thirteen initializer calls are made as soon as this lambda is invoked, but concat
     * subscribes to each Completable only after the previous one completes, and an error in any
     * step ends the chain so later steps never run. keepSpecialValues reaches only the utility and
     * demo initializers. With keepAppMode true, the app-mode step is replaced by an already
     * completed Completable.
     */
    private val initializeUC : (instrument: InstrumentType
                                , keepSpecialStateIfSameInstrument: Boolean
                                , keepAppMode: Boolean)
    -> Completable = { instType, keepSpecialValues, keepAppMode ->
        Completable.concat(listOf(
            initializeMetronomeStateOnModelChangeUC.initialize()
            , initializeStyleStateOnModelChangeUC.initializeStyleState(instType)
            , initializeRhythmStateOnModelChangeUC.current()
            , initializeUtilityStateOnModelChangeUC.setSelected(instType, keepSpecialValues)
            , initializeSongStateOnModelChangeUC.apply(instType)
            , initializePianoStateOnModelChangeUC.execute(instType)
            , initializeVoiceStateOnModelChangeUC.initialize(instType)
            , initializePartStateOnModelChangeUC.initialize(instType)
            , initializeRecordingStateOnModelChangeUC.transition()
            , initializeDemoStateOnModelChangeUC.initialize(keepSpecialValues)
            , initializeRegistrationStateOnModelChangeUC.start()
            , if (keepAppMode) Completable.complete() else initializeAppModeStateOnModelChangeUC.initialize()
            , Completable.defer { keyboardPianoVoice(store, changePianoVoiceUC) }
        ))
    }
    /** インスツールメント変更時に初期化が必要なものが対象だよ. */
    override fun initialize(instrument: InstrumentType
                            , keepSpecialValues: Boolean
                            , keepAppMode: Boolean
    ) : Completable =
        initializeUC(instrument, keepSpecialValues, keepAppMode).enhanceCompletable(
            "InitializeStateUC.initialize ${instrument}, keepSpecialValues: ${keepSpecialValues}, keepAppMode: ${keepAppMode}")
    override fun initializeSpec(instrument: InstrumentType): Completable =
        specUseCase(instrument).enhanceCompletable("InitializeStateUC.initializeSpec ${instrument}")
}
/**
 * Wrapped in defer within the chain, so the selected piano is read from the store only after the
 * piano initializer has run. With no piano selected (null), it completes without changing any
 * voice; otherwise it sets that piano's voice on KeyboardPart.KeyboardMain.
 */
private fun keyboardPianoVoice(store: AppStore, changePianoVoiceUC: ChangePianoVoice): Completable {
    return store.state.piano.piano
        ?.let { selectedPiano -> changePianoVoiceUC.changeVoice(selectedPiano, KeyboardPart.KeyboardMain) }
        ?: Completable.complete()
}
