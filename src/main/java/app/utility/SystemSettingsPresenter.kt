/*
 * Routes user actions from the system settings screen to their use cases. Callers push SPAction
 * values into one shared PublishSubject. In init, eight pipelines each subscribe to that subject
 * and filter by action type. Some pipelines first turn the action's value10.intValue into a domain
 * value: a Language, an AudioFormat or an AutoOffTime. Each use case's result passes through
 * SerialProcessor.process and is turned into an Observable. The nested predicate and function
 * objects are the steps these pipelines use.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.ObservableMappers
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.backup.OnManualPresentedUC
import app.filter.AudioFormat
import app.mapping.findAutoPowerOff
import app.mapping.lookupValue
import app.mapping.findLanguageById
import app.settings7.AutoOffTime
import app.state.Language
import app.usecase2.AcceptControl
import app.usecase2.FilterControl
import app.usecase2.FinishControl
import app.usecase2.NextControl
import app.usecase2.OpenControl
import app.usecase2.FactoryResetUseCase as ResetControl
import app.usecase2.OptOutToggleControl as ToggleControl
import io.reactivex.rxkotlin.addTo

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
     * Shared entry point for every action; each item pushed here reaches all eight pipelines, and
     * each pipeline keeps only its own ActionType. As a PublishSubject, it drops items sent while
     * it has no subscribers, so the pipelines are subscribed in init before currentState can hand
     * it out.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

    /**
     * Collects the subscriptions made in init so that they can be disposed together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap waits for the previous use-case Observable to complete before starting the
        // next one, so two quick language changes run one after the other in arrival order.
        actionSubject
                .filter(IsLanguageChangeAction)
                .map(ExtractLanguageId)
                .map(LongToLanguage)
                .concatMap(ChangeLanguageAction(changeSystemLanguageUC))
                .subscribe().addTo(disposables)
        actionSubject
                .filter(IsAudioRecordingFormatAction)
                .map(ToAudioRecordingFormat)
                .concatMap(ChangeAudioRecordingFormatAction(changeSystemAudioRecordingFormatUC))
                .subscribe().addTo(disposables)
        // Id extraction and lookup are separate map steps, so a missing value10 or intValue fails
        // in ExtractAutoPowerOffId before any lookup runs.
        actionSubject
                .filter(IsAutoPowerOffAction)
                .map(ExtractAutoPowerOffId)
                .map(LongToAutoPowerOff)
                .concatMap(ChangeAutoPowerOffAction(changeAutoPowerOffUC))
                .subscribe().addTo(disposables)
        // This pipeline and the factory-reset, backup and restore pipelines ignore the action's
        // payload; only the type matters.
        actionSubject
                .filter(IsOptOutAction)
                .concatMap(ToggleOptOutAction(changeOptOutUC))
                .subscribe().addTo(disposables)
        actionSubject
                .filter(IsFactoryResetAction)
                .concatMap(ResetFactoryAction(factoryResetUC))
                .subscribe().addTo(disposables)
        actionSubject
                .filter(IsBackupAction)
                .concatMap(BackupAction(backupUC))
                .subscribe().addTo(disposables)
        actionSubject
                .filter(IsRestoreAction)
                .concatMap(RestoreAction(restoreUC))
                .subscribe().addTo(disposables)
        // Only this pipeline is built through ObservableMappers.mapToObservable with a Kotlin
        // function, not through concatMap.
        ObservableMappers.mapToObservable(
                actionSubject.filter(IsShowManualAction),
                ShowManualAction(onManualPresentedUC)
            ).subscribe().addTo(disposables)
    }

    /**
     * Exposes the subject as an Observer, so callers can only send actions with onNext; an
     * onComplete or onError here ends all eight pipelines at once.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    object IsAutoPowerOffAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.SetAutoPowerOff
    }

    object ExtractAutoPowerOffId : io.reactivex.functions.Function<SPAction, Long> {
        /**
         * Both `!!` operators throw a NullPointerException when value10 or its intValue is null,
         * and that error goes to the pipeline's subscriber.
         */
        override fun apply(t: SPAction): Long =
            t.value10!!.intValue!!
    }

    object LongToAutoPowerOff : io.reactivex.functions.Function<Long, AutoOffTime> {
        override fun apply(t: Long): AutoOffTime = AutoOffTime.findAutoPowerOff(t)
    }

    class ChangeAutoPowerOffAction(
        private val control: AcceptControl
    ) : io.reactivex.functions.Function<AutoOffTime, io.reactivex.ObservableSource<*>> {
        /**
         * The use-case result is converted to an Observable so that concatMap can wait for it to
         * complete before handling the next auto-power-off action.
         */
        override fun apply(t: AutoOffTime): io.reactivex.ObservableSource<*> =
            SerialProcessor.process(control.accept(t)).toObservable<Any>()
    }

    object IsAudioRecordingFormatAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.SetAudioRecordingFormat
    }

    object ToAudioRecordingFormat : io.reactivex.functions.Function<SPAction, AudioFormat> {
        /**
         * intValue is widened with toLong before the lookup, while the other id extractors return
         * it directly as a Long.
         */
        override fun apply(t: SPAction): AudioFormat =
            AudioFormat.lookupValue(t.value10!!.intValue!!.toLong())
    }

    class ChangeAudioRecordingFormatAction(
        private val control: FilterControl
    ) : io.reactivex.functions.Function<AudioFormat, io.reactivex.ObservableSource<*>> {
        override fun apply(t: AudioFormat): io.reactivex.ObservableSource<*> =
            SerialProcessor.process(control.applyFilter(t)).toObservable<Any>()
    }

    object IsLanguageChangeAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean = t.type == ActionType.SetLanguage
    }

    object ExtractLanguageId : io.reactivex.functions.Function<SPAction, Long> {
        override fun apply(t: SPAction): Long = t.value10!!.intValue!!
    }

    object LongToLanguage : io.reactivex.functions.Function<Long, Language> {
        override fun apply(t: Long): Language = Language.findLanguageById(t)
    }

    class ChangeLanguageAction(
        private val control: OpenControl
    ) : io.reactivex.functions.Function<Language, io.reactivex.ObservableSource<*>> {
        override fun apply(t: Language): io.reactivex.ObservableSource<*> =
            SerialProcessor.process(control.open(t)).toObservable<Any>()
    }

    object IsFactoryResetAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.FactoryReset
    }

    /**
     * Ignores the incoming action and runs the reset with no arguments.
     */
    class ResetFactoryAction(
        private val control: ResetControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> =
            SerialProcessor.process(control.reset()).toObservable<Any>()
    }

    object IsOptOutAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.ToggleOptOut
    }

    class ToggleOptOutAction(
        private val control: ToggleControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> =
            SerialProcessor.process(control.toggle()).toObservable<Any>()
    }

    object IsBackupAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.Backup
    }

    class BackupAction(
        private val control: NextControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> =
            SerialProcessor.process(control.next()).toObservable<Any>()
    }

    object IsRestoreAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.Restore
    }

    class RestoreAction(
        private val control: FinishControl
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(t: SPAction): io.reactivex.ObservableSource<*> =
            SerialProcessor.process(control.finish()).toObservable<Any>()
    }

    object IsShowManualAction : io.reactivex.functions.Predicate<SPAction> {
        override fun test(t: SPAction): Boolean =
            t.type == ActionType.ActionTypeShowManual
    }

    /**
     * Implements a Kotlin function type rather than an RxJava Function, matching the parameter
     * that ObservableMappers.mapToObservable takes.
     */
    class ShowManualAction(
        private val control: OnManualPresentedUC
    ) : (SPAction) -> io.reactivex.Observable<*> {
        /**
         * Returns io.reactivex.Observable, not the io.reactivex.ObservableSource that the other steps return.
         */
        override fun invoke(action: SPAction): io.reactivex.Observable<*> =
            SerialProcessor.process(control.present()).toObservable<Any>()
    }

}
