/*
 * Shows a notification that recommended patterns are ready, with a checkbox that suppresses it
 * from then on. execute defers show, so the store state is read at subscription time rather than
 * when execute is called. The message appears only when every condition in canShow holds and the
 * user has not suppressed it. The checkbox answer is written to the store and then passed to
 * globalBackupStore.
 */
package app.audio3

import app.backup.Communicator
import app.di.InjectorHolder
import app.dialog.SPNotificationWithCheckbox
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SongDisplayMode
import app.settings7.AutoFlag
import app.rx.enhanceCompletable
import app.song.RecordState
import app.song.PlaybackState2 as SongPlaybackState
import app.source.SettingsWriter
import app.state.lastStep
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class ShowRecommendedPatternMessageSS(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore(),
    private val communicatorSS: Communicator = InjectorHolder.injector.communicatorSS(),
    private val localize: () -> TextFormatter = { InjectorHolder.injector.localize() },
) : ShowRecommendedPatternMessageSSProtocol {

    override fun execute(): Completable =
        Completable.defer { show() }.enhanceCompletable("ShowRecommendedPatternMessageSS.show")

    private fun show(): Completable {
        val state = store.state
        val localize = localize()
        // Missing analysis data makes the pattern check false through ?: false, so the message
        // never shows without analysis. Every other clause must hold as well; for example, a
        // playing song blocks the message even when patterns are ready.
        val canShow = state.spec.autoFlag != AutoFlag.No &&
                state.connection.current != null &&
                state.song.recordState != RecordState.Recording &&
                state.song.playbackState != SongPlaybackState.Playing &&
                state.song.analysisData?.analyzedStructure != null &&
                (state.song.analysisData?.recommendedPatterns?.isNotEmpty() ?: false) &&
                state.song.songDisplayMode == SongDisplayMode.ScoreMode &&
                state.appMode.steps.lastStep() == AppMode.SongMain &&
                (state.song.analysisData?.recommendedStyles != null)

        if (canShow) {
            // Once the user has ticked the checkbox, this flag is true and later calls complete
            // here without showing a dialog.
            if (state.dialog.neverShowBelsaniaMessage) {
                return Completable.complete()
            }
            // The store update runs before setBlinkOnOff, and both receive the same isChecked
            // value. Leaving the box unticked stores false, so the message can appear again.
            return communicatorSS.notifyWithCheckbox(
                SPNotificationWithCheckbox(
                    title = localize.formatCaption("LSKey_UI_Confirm", state),
                    body = localize.formatCaption("LSKey_Msg_RecoommendedPatternReady", state),
                    confirmedText = localize.formatCaption("LSKey_UI_OK", state),
                    checkboxTitle = localize.formatCaption("LSKey_Msg_NeverShowTheMessage", state)
                )
            ).flatMapCompletable { isChecked ->
                Completable.concat(
                    listOf(
                        store.dispatchUpdate { it.dialog.neverShowBelsaniaMessage = isChecked },
                        globalBackupStore.setBlinkOnOff(isChecked)
                    )
                )
            }
        } else {
            return Completable.complete()
        }
    }
}
