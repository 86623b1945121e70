/*
 * Handles the help screen being shown. It first sends a ShowHelp analytics event labelled with the
 * current mode's top-level name, then switches the app mode to the information screen that matches
 * the current main screen. Both steps read the store only when subscribed, and each completes
 * without action when it has nothing to do.
 */
package app.backup

import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.state.AppState
import app.state.lastStep
import app.state.topLevelLabel
import app.store.AppStore
import io.reactivex.Completable

class OnHelpPresentedUC(
    val store: AppStore = InjectorHolder.injector.appStore,
    val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppMode,
    val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalytics,
): RecordStopReasonUseCase {
    override fun presented(): Completable {
        // If the last step of the current mode has no top-level label, no event is sent, but the
        // mode change below still runs.
        val doSendInfoShown = Completable.defer {
            // 現在のモードのトップレベル名を送信
            val topModeLabel = store.state.appMode.current()
                .lastStep()
                .topLevelLabel()
                ?: return@defer Completable.complete()

            sendAnalyticsSS.sendEventWithLabel("ShowHelp", topModeLabel)
        }

        val changeToHelp = Completable.defer {
            val helpView = store.state.resolveHelpMode()
            helpView
                ?.let {
                    changeAppModeUC.observeAdded(it)
                }
                ?: Completable.complete()
        }
        return doSendInfoShown
            .andThen(changeToHelp)
            .enhanceCompletable("OnHelpPresentedUC.presented")
    }

    fun AppState.resolveHelpMode(): AppMode? {
        val current = appMode.current().lastStep()
        // Only the four main screens have a help counterpart; for example, StyleMain gives
        // StyleMainInformation, and any other screen gives null.
        return when (current) {
            AppMode.PianoMain -> { AppMode.PianoMainInformation }
            AppMode.VoiceMain -> { AppMode.VoiceMainInformation }
            AppMode.StyleMain -> { AppMode.StyleMainInformation }
            AppMode.SongMain -> { AppMode.SongMainInformation }
            else -> null
        }
    }
}
