/*
 * Streams waveform creation for the current song's URI. Each Progress item sets the song's edit
 * progress from its ratio; the Completed item stores its raw values as display data. After the
 * stream completes, and also on error before the error is passed on, progress is set to
 * processing. With no URI it fails at once without touching the store.
 */
package app.audio3

import usecase.WaveformUseCase
import app.di.InjectorHolder.injector
import app.holder.CompletableTasks
import app.model2.Progress
import app.model2.fromRatio
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.kotlinutilitylib.ProgressResult
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

// Loads the waveform display data of the current song and applies its progress,
// result and errors to the store.

class WaveformDisplayLoader(
    private val store: AppStore = injector.appStore(),
    private val waveformDisplayDataCreator: WaveformUseCase = injector.waveformUseCase(),
): CreateWaveformDisplayDataSSProtocol {
    /**
     * Timeout in milliseconds, passed to the waveform creator.
     */
    private val loadTimeoutMillis = 2000L

    override fun execute(): Completable {
        // The URI is resolved when execute() is called, not at subscription; it is null when there
        // is no song or uriOf gives null.
        val uri = store.state.song.song?.let(::uriOf)

        return if (uri != null) {
            waveformDisplayDataCreator.createWaveform(uri, loadTimeoutMillis)
                .flatMapCompletable { progressResult ->
                    when (progressResult) {
                        is ProgressResult.Progress -> dispatchDisplayData(Progress.fromRatio(progressResult.rawValue))
                        is ProgressResult.Completed -> CompletableTasks.fromTask {
                            store.dispatch {
                                // The completed raw values are stored as a mutable list.
                                it.song.audioDisplayData = progressResult.rawValue.toMutableList()
                            }
                        }
                    }
                }
            .andThen(dispatchDisplayData(Progress.processing))
            .onErrorResumeNext { err -> store.dispatch { it.song.audioEditProgress = Progress.processing }; Completable.error(err)}
            .enhanceCompletable("setDisplayData")
        } else {
            Completable.error(CoreError.FailedToWaveformDisplayDataCreate)
        }
    }

    /**
     * Wraps the dispatch in a task so it runs at subscription, in order with the rest of the
     * chain.
     */
    private fun dispatchDisplayData(progress: Progress): Completable =
        CompletableTasks.fromTask {
            store.dispatch {
                it.song.audioEditProgress = progress
            }
        }
}
