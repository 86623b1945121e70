/*
 * package app.style2
 */
package app.style2

import actions.ActionChain
import actions.withBackup
import app.backup.AnalyticsSender
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.ClockRange
import app.settings7.ConnectionPolicyAlt
import app.settings7.LockMode
import app.settings7.ToggleSettingDA
import app.source.SongRepository
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable

/**
 * Selects a style by id. It loads the style, sends it to the instrument and records it as the
 * current style through withBackup, may copy the style's default tempo to the metronome, applies
 * the defaults for the current section, and finally sends an analytics event, in that order.
 * change does this work. changeStyle and changeStyleAndExitSearch run change first and then switch
 * the app mode or end the style search. Because of Completable.defer, store state is read when the
 * Completable is subscribed, not when it is built.
 */
class ChangeStyleSelectUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument,
    private val store: AppStore = InjectorHolder.injector.store,
    private val control: ActionChain = InjectorHolder.injector.control,
    private val styleRepo: SongRepository = InjectorHolder.injector.styleRepo,
    private val updateStyleParametersDefaultValuesSS: SetStyleDefaultsUseCase = InjectorHolder.injector.updateStyleParametersDefaultValuesSS,
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalyticsSS,
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC,
    private val endSearchStyleUC: EndSearchUseCase = InjectorHolder.injector.endSearchStyleUC,
) : ChangeStyleSelectUseCase {

    /**
     * The spec check runs inside defer, so a thrown CoreError.NoSpecAbility reaches the subscriber
     * as onError instead of being thrown to the caller.
     */
    override fun change(id: Long): Completable =
        Completable.defer { changeStyleInternal(id) }.enhanceCompletable("ChangeStyleSelectUC.change $id")

    /**
     * concat subscribes to the app-mode change only after change completes; if change fails, the
     * mode is not switched.
     */
    override fun changeStyle(id: Long, appMode: AppMode): Completable =
        Completable.concat(
            listOf(
                change(id),
                changeAppModeUC.observeAdded(appMode)
            )
        ).enhanceCompletable("ChangeStyleSelectUC.changeStyle appMode $appMode")

    /**
     * Uses the same ordering as changeStyle: the search is ended only after the style change has
     * completed.
     */
    override fun changeStyleAndExitSearch(id: Long): Completable =
        Completable.concat(
            listOf(
                change(id),
                endSearchStyleUC.change(isTextEmpty = false)
            )
        ).enhanceCompletable("ChangeStyleSelectUC.changeStyleAndExitSearch")


    /**
     * Only ConnectionPolicyAlt.No blocks the change; every other policy value passes.
     */
    private fun checkSpecAbility(state: AppState) {
        val connectionPolicy = state.spec.connectionPolicyAlt
        if (connectionPolicy == ConnectionPolicyAlt.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun changeStyleInternal(id: Long): Completable {
        // One snapshot supplies both the spec check and the section used below; changeStyleIfReset
        // reads the store again later.
        val state = store.state
        checkSpecAbility(state)
        // The cast fixes the element type to Optional of Style. An empty Optional ends the chain
        // with a logic error and changes nothing.
        return (this.styleRepo.getSongById(id) as io.reactivex.Single<java.util.Optional<app.style.Style>>).flatMapCompletable { song ->
            if (song.isPresent()) {
                val style = song.get()
                val section = state.style.section.value
                // Defaults are looked up by the section current when change was subscribed. A
                // style with no entry for that section fails before anything is sent to the
                // instrument.
                val defaultValues = style.sectionDefaultValues[section] ?: return@flatMapCompletable Completable.error(
                    createLogicError(
                        "DefaultValue が取得できないことはないはず"
                    )
                )
                // withBackup gets the instrument command, the style to store, and a getter and
                // setter for style.currentStyle. Each later andThen step runs only if the previous
                // one completed.
                withBackup(
                    control = control,
                    process = instrument.setStyleSelect(style.path, true),
                    update = style,
                    getValue = { it.style.currentStyle }, { appState, s -> appState.style.setCurrentStyle(s) })
                    .andThen(
                        this.deferChange(style.defaultBPM)
                    )
                    .andThen(
                        updateStyleParametersDefaultValuesSS.setDefaults(
                            defaultValues,
                            true
                        )
                    )
                    .andThen(sendAnalyticsSS.sendEventWithLabel("StyleSelect", style.titles[Language.English]!!))
            } else {
                // This error path is taken when the repository returns no style for the id.
                return@flatMapCompletable Completable.error(
                    createLogicError(
                        "style が取得できないことはないはず"
                    )
                )
            }
        }
    }

    /**
     * The parameter receives style.defaultBPM. Deferring it makes the tempo check read the store
     * after withBackup completes, not when the chain is built.
     */
    private fun deferChange(id: Long): Completable {
        return Completable.defer { changeStyleIfReset(id) }
    }

    // Reset ロック時のみメトロノームにスタイルのテンポを設定する
    private fun changeStyleIfReset(id: Long): Completable {
        val state = store.state
        // Example: with clockRange No, the tempo is left alone. With any other range,
        // toggleSettingDA Yes and styleTempoReset Reset, a defaultBPM of 120 becomes the metronome
        // tempo.
        return when (state.spec.clockRange) {
            ClockRange.No -> Completable.complete()
            else ->
                if ((state.spec.toggleSettingDA == ToggleSettingDA.Yes) &&
                    state.style.styleTempoReset.value == LockMode.Reset
                ) {
                    dispatchUpdate(store) { it.metronome.tempo.set(id) }
                } else {
                    Completable.complete()
                }
        }
    }
}
