/*
 * Builds a Completable that, on each subscription, reads the current media-library authorization
 * and picks one path. If access is authorized, it only calls libraryUC.stopSync(). If access is
 * denied, the stored setting either shows a confirmation dialog, whose answer the inner
 * AuthorizationResultHandler turns into the next step, or waits for authorization before syncing
 * and turning recording on.
 */
package app.musiclibrary

import app.backup.Communicator
import app.dialog.Confirmation
import app.dialog.ConfirmationResult
import app.dialog.TextFormatter
import app.di.InjectorHolder
import app.holder.CompletableConversions
import app.permission.AuthorizationProvider as Authorization
import app.permission.PermissionState
import app.platform.AppStateProvider
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.store.AppStore
import io.reactivex.functions.Function
import com.dalratix.sp_front.SettingScreenType.ApplicationDetailsStorage
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

class EnterMusicLibrarySS(
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val authorization: Authorization = InjectorHolder.get().authorization(),
    private val libraryUC: SyncController = InjectorHolder.get().musicLibraryUC(),
    private val communicatorSS: Communicator = InjectorHolder.get().communicatorSS(),
    private val localize: () -> TextFormatter = { InjectorHolder.get().localizer() },
    private val settingScreen: AppStateProvider = InjectorHolder.get().settingScreen(),
    private val requestDelay: Long = 100L,
    private val requestDelayTimeUnit: TimeUnit = TimeUnit.MICROSECONDS,
    private val ucScheduler: Scheduler = InjectorHolder.get().ucScheduler(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.get().globalBackupStore()
) : SyncStarter {
    override fun start(): Completable {
        // Deferring makes the status check, settings read and store snapshot happen at
        // subscription time, so each subscriber sees current values rather than those at
        // construction.
        val result = Completable.defer {
            val single = authorization.currentStatus()
            when (single) {
                PermissionState.Authorized -> libraryUC.stopSync()
                PermissionState.Denied ->
                    // Either ask the user to open the app's system settings, or request access directly
                    if (globalBackupStore.getSettings().requestPermissionOnStart() == true) {
                        val state = store.state
                        // All four captions are formatted against the one state snapshot taken
                        // just above, so they use the same store values.
                        val formatCaption = localize().formatCaption("LSKey_UI_Confirm", state)
                        val formatCaption2 =
                            localize().formatCaption("LSKey_Msg_RequestMediaLibraryAccessPermission_Android", state)
                        val formatCaption3 = localize().formatCaption("LSKey_UI_OK", state)
                        // The captions are passed positionally: confirm title, permission message,
                        // then the OK and Cancel labels.
                        Confirmation(formatCaption, formatCaption2, formatCaption3, localize().formatCaption("LSKey_UI_Cancel", state))
                            .let { confirmation ->
                                communicatorSS.showConfirmation(confirmation)
                                    .flatMapCompletable(AuthorizationResultHandler())
                            }
                    } else {
                        // The authorization stream is delayed on ucScheduler, by 100 microseconds
                        // with the defaults. Each step starts only after the previous one
                        // completes, so an error stops the chain before the sync or the recording
                        // flag runs.
                        CompletableConversions
                            .toCompletable(authorization.observeAuthorization().delay(requestDelay, requestDelayTimeUnit, ucScheduler))
                            .andThen(libraryUC.stopSync())
                            .andThen(globalBackupStore.setRecordOnOff(true))
                    }
            }
        }

        // The deferred chain is passed to enhanceCompletable under a fixed label rather than
        // returned bare.
        return enhanceCompletable(result, "EnterMusicLibrarySS entry")
    }

    // Turns the dialog's answer into the Completable that start() continues with.
    private inner class AuthorizationResultHandler : Function<ConfirmationResult, CompletableSource> {
        override fun apply(result: ConfirmationResult): CompletableSource {
            return when (result) {
                // The settings screen must complete before sync stops. An error from either step
                // is swallowed, so the caller always sees completion.
                ConfirmationResult.Confirmed -> settingScreen.observeDevice(ApplicationDetailsStorage).andThen(libraryUC.stopSync()).onErrorResumeNext {
                    Completable.complete()
                }

                // Cancelling ends the flow without syncing or changing settings.
                ConfirmationResult.Declined ->
                    Completable.complete()
            }
        }
    }
}
