package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.ObservableMappers
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.backup.OnManualPresentedUC
import app.filter.AudioFormat
import app.mapping.findAutoPowerOff
import app.mapping.findForValue
import app.mapping.findLanguageById
import app.settings7.AutoOffTime
import app.state.Language
import app.usecase2.AcceptControl
import app.usecase2.FilterControl
import app.usecase2.FinishControl
import app.usecase2.NextControl
import app.usecase2.OpenControl
import app.usecase2.ResetControl
import app.usecase2.ToggleControl

class SystemSettingsPresenter(
    changeSystemLanguageUC: OpenControl,
    changeAutoPowerOffUC: AcceptControl,
    changeSystemAudioRecordingFormatUC: FilterControl,
    changeOptOutUC: ToggleControl,
    factoryResetUC: ResetControl,
    backupUC: NextControl,
    restoreUC: FinishControl,
    onManualPresentedUC: OnManualPresentedUC
) : StateSource {

    /**
     * Every pipeline in init reads from this one instance, and currentState returns it too.
     */
    private val actionSubject = xf.c_2.p1<SPAction>()

    /**
     * Each pipeline built in init is handed to qf.a_2.a together with this object.
     */
    private val disposables = af.a_2()

    /**
     * Each ActionType tested below is distinct, so a given action matches at most one of these
     * eight pipelines.
     */
    init {
        // Language and auto-power-off take two steps, first the Long id and then the lookup; audio
        // format maps from the raw value in one step.
        qf.a_2.a(
            actionSubject
                .j0(IsLanguageChangeAction)
                .x0(ExtractLanguageId)
                .x0(LongToLanguage)
                .z(ChangeLanguageAction(changeSystemLanguageUC))
                .N0(),
            disposables
        )
        qf.a_2.a(
            actionSubject
                .j0(IsAudioRecordingFormatAction)
                .x0(ToAudioRecordingFormat)
                .z(ChangeAudioRecordingFormatAction(changeSystemAudioRecordingFormatUC))
                .N0(),
            disposables
        )
        qf.a_2.a(
            actionSubject
                .j0(IsAutoPowerOffAction)
                .x0(ExtractAutoPowerOffId)
                .x0(LongToAutoPowerOff)
                .z(ChangeAutoPowerOffAction(changeAutoPowerOffUC))
                .N0(),
            disposables
        )
        qf.a_2.a(
            actionSubject
                .j0(IsOptOutAction)
                .z(ToggleOptOutAction(changeOptOutUC))
                .N0(),
            disposables
        )
        // Like opt-out, backup and restore, factory reset uses only the action's type and ignores
        // value10.
        qf.a_2.a(
            actionSubject
                .j0(IsFactoryResetAction)
                .z(ResetFactoryAction(factoryResetUC))
                .N0(),
            disposables
        )
        qf.a_2.a(
            actionSubject
                .j0(IsBackupAction)
                .z(BackupAction(backupUC))
                .N0(),
            disposables
        )
        qf.a_2.a(
            actionSubject
                .j0(IsRestoreAction)
                .z(RestoreAction(restoreUC))
                .N0(),
            disposables
        )
        // Unlike the others, this step is a Kotlin function type and goes through
        // ObservableMappers.mapToObservable rather than z.
        qf.a_2.a(
            ObservableMappers.mapToObservable(
                actionSubject.j0(IsShowManualAction),
                ShowManualAction(onManualPresentedUC)
            ).N0(),
            disposables
        )
    }

    /**
     * Returns the same instance the pipelines read from, not a copy.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    object IsAutoPowerOffAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.SetAutoPowerOff
    }

    /**
     * Throws NullPointerException when value10 or its intValue is null, so SetAutoPowerOff actions
     * must carry both.
     */
    object ExtractAutoPowerOffId : cf.i_2<SPAction, Long> {
        override fun apply(t: SPAction): Long =
            t.value10!!.intValue!!
    }

    object LongToAutoPowerOff : cf.i_2<Long, AutoOffTime> {
        override fun apply(t: Long): AutoOffTime = AutoOffTime.findAutoPowerOff(t)
    }

    class ChangeAutoPowerOffAction(
        private val control: AcceptControl
    ) : cf.i_2<AutoOffTime, ze.n_2<*>> {
        override fun apply(t: AutoOffTime): ze.n_2<*> =
            SerialProcessor.process(control.accept(t)).M()
    }

    object IsAudioRecordingFormatAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.SetAudioRecordingFormat
    }

    /**
     * Same rule as ExtractAutoPowerOffId: value10 and intValue must be non-null, or this throws.
     */
    object ToAudioRecordingFormat : cf.i_2<SPAction, AudioFormat> {
        override fun apply(t: SPAction): AudioFormat =
            AudioFormat.findForValue(t.value10!!.intValue!!)
    }

    class ChangeAudioRecordingFormatAction(
        private val control: FilterControl
    ) : cf.i_2<AudioFormat, ze.n_2<*>> {
        override fun apply(t: AudioFormat): ze.n_2<*> =
            SerialProcessor.process(control.applyFilter(t)).M()
    }

    object IsLanguageChangeAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean = t.type == ActionType.SetLanguage
    }

    object ExtractLanguageId : cf.i_2<SPAction, Long> {
        /**
         * Same rule as ExtractAutoPowerOffId: value10 and intValue must be non-null, or this
         * throws.
         */
        override fun apply(t: SPAction): Long = t.value10!!.intValue!!
    }

    object LongToLanguage : cf.i_2<Long, Language> {
        override fun apply(t: Long): Language = Language.findLanguageById(t)
    }

    class ChangeLanguageAction(
        private val control: OpenControl
    ) : cf.i_2<Language, ze.n_2<*>> {
        override fun apply(t: Language): ze.n_2<*> =
            SerialProcessor.process(control.open(t)).M()
    }

    object IsFactoryResetAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.FactoryReset
    }

    class ResetFactoryAction(
        private val control: ResetControl
    ) : cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(t: SPAction): ze.n_2<*> =
            SerialProcessor.process(control.reset()).M()
    }

    object IsOptOutAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.ToggleOptOut
    }

    class ToggleOptOutAction(
        private val control: ToggleControl
    ) : cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(t: SPAction): ze.n_2<*> =
            SerialProcessor.process(control.toggle()).M()
    }

    object IsBackupAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.Backup
    }

    class BackupAction(
        private val control: NextControl
    ) : cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(t: SPAction): ze.n_2<*> =
            SerialProcessor.process(control.next()).M()
    }

    object IsRestoreAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.Restore
    }

    class RestoreAction(
        private val control: FinishControl
    ) : cf.i_2<SPAction, ze.n_2<*>> {
        override fun apply(t: SPAction): ze.n_2<*> =
            SerialProcessor.process(control.finish()).M()
    }

    object IsShowManualAction : cf.k_2<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.SHOW_MANUAL
    }

    class ShowManualAction(
        private val control: OnManualPresentedUC
    ) : (SPAction) -> ze.k_2<*> {
        /**
         * Returns ze.k_2, not the ze.n_2 that the other steps return.
         */
        override fun invoke(action: SPAction): ze.k_2<*> =
            SerialProcessor.process(control.present()).M()
    }

}
