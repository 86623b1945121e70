/*
 * Handles the demo player stopping: in Single repeat mode it seeks the current demo back to its
 * beginning; in any other mode it makes the next demo in the list current, wrapping to the first,
 * and then prepares media files. Collaborators come from factory functions, which are invoked only
 * when a stop is handled.
 */
package app.demo2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.RepeatMode as VoiceMode
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class LampGroup(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val seekDemoPositionUC: () -> SeekDemoPositionUC = DefaultSeekDemoPosition,
    private val prepareDemoMediaFilesSS: () -> PrepareDemoMediaFilesSS = DefaultPrepareDemoMediaFiles
) : OnDemoPlayerStoppedSS {
    /**
     * Calls the injector on each invoke, so the use case is looked up when a stop is handled, not
     * when LampGroup is built.
     */
    private object DefaultSeekDemoPosition : () -> SeekDemoPositionUC {
        override fun invoke() = InjectorHolder.injector.seekDemoPositionUC()
    }

    private object DefaultPrepareDemoMediaFiles : () -> PrepareDemoMediaFilesSS {
        override fun invoke() = InjectorHolder.injector.prepareDemoMediaFilesSS()
    }

    override fun onDemoPlayerStopped(): Completable {
        // defer reads the store state at subscription time, so each subscription acts on the demo
        // that is current then.
        return Completable.defer {
            val demo = store.state.demo
            // A null index throws inside defer, so the returned Completable fails with that error.
            val indexOfCurrent = demo.indexOfCurrent!!

            when (demo.repeatMode.value) {
                VoiceMode.Single -> {
                    seekDemoPositionUC().seekToBeginning()
                }

                else -> {
                    // With three demos and index 2, (2 + 1) % 3 gives 0, wrapping back to the
                    // first demo.
                    val nextIndex = (indexOfCurrent + 1) % demo.demoList.size
                    // andThen starts preparing media files only after the store update completes.
                    store.dispatchUpdate {
                        it.demo.current = it.demo.demoList[nextIndex]
                    }.andThen(prepareDemoMediaFilesSS().prepare())
                }
            }
        }.enhanceCompletable("OnDemoPlayerStoppedSS doProcess")
    }
}
