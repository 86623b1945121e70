/*
 * Fetches firmware info as three Completables run in order: set the store's download progress to
 * processing with a message key, download the firmware set for the connected instrument type and
 * current language and store it, then set progress back to idle. On an error from any step,
 * progress is reset to idle and the original error is then re-emitted.
 */
package app.firmware3

import app.di.InjectorHolder
import app.model2.Progress
import app.state.Language
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class FetchFirmwareInfoUC internal constructor(
    private val store: AppStore = InjectorHolder.injector.getStore(),
    private val downloadFirmwareInfoUC: FirmwareInfoSource =
        InjectorHolder.injector.getFirmwareInfoSource(),
) : FirmwareInfoUseCase {

    override fun execute(): Completable {
        // concat subscribes to each source only after the previous one completes, so processing is
        // shown before the download starts.
        return Completable.concat(
            listOf(
                setGettingFirmwareInfoState(),
                fetchFirmwareInfoDeferred(),
                resetFirmwareInfoState()
            )
        ).onErrorResumeNext { throwable ->
            resetFirmwareInfoState().andThen(Completable.error(throwable))
        }
    }

    /**
     * The defer makes the instrument type and language be read when the chain reaches this step,
     * not when execute() builds the list.
     */
    private fun fetchFirmwareInfoDeferred(): Completable {
        return Completable.defer { this.fetchFirmwareInfo() }
    }

    private fun setGettingFirmwareInfoState(): Completable {
        return store.dispatchUpdate {
            it.utility.downloadFirmwareInfoProgress = Progress.processing()
            it.utility.downloadFirmwareInfoProgress.messageKey = "LSKey_UI_GettingFirmInformation"
        }
    }

    private fun resetFirmwareInfoState(): Completable {
        return store.dispatchUpdate {
            it.utility.downloadFirmwareInfoProgress = Progress.idle()
            it.utility.downloadFirmwareInfoProgress.messageKey = null
        }
    }

    private fun fetchFirmwareInfo(): CompletableSource {
        val instrumentType = store.state.connection.instrumentType
        // A value that is not a Language fails the cast here, and that error goes through the
        // reset path in execute().
        val language = store.state.utility.language.value as Language
        return downloadFirmwareInfoUC
            .fetchFirmwareSet(instrumentType, language)
            .flatMapCompletable { info ->
                store.dispatchUpdate {
                    it.utility.firmwareUpdateInfo = info
                }
            }
    }

}
