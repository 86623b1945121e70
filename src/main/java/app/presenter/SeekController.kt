/*
 * Turns a stream of SPAction values into calls on two use cases, one for audio songs and one for
 * MIDI songs. Callers push actions into actionSubject through currentState() or actions. The init
 * block splits that single subject by action type into eight pipelines, each subscribed once and
 * held in subscriptions. Four song-level pipelines act on each matching action, throttled for
 * audio and counted per 250 ms window for MIDI, and run their steps one after another. The other
 * four pair pressed and released actions and hand them to an AutoFireController, whose IncDecEvent
 * output drives the same use cases, passing true only for endEvent.
 */
package app.presenter

import app.action2.SPAction
import app.autofire.AutoFireController
import app.autofire.AutoFireController.IncDecEvent
import app.autofire.StateSource
import app.autofire.fastforwardAudioPressed
import app.autofire.fastforwardAudioReleased
import app.autofire.fastforwardAudioSong
import app.autofire.fastforwardMidiPressed
import app.autofire.fastforwardMidiReleased
import app.autofire.fastforwardMidiSong
import app.autofire.process
import app.autofire.processStep
import app.autofire.rewindAudioPressed
import app.autofire.rewindAudioReleased
import app.autofire.rewindAudioSong
import app.autofire.rewindMidiPressed
import app.autofire.rewindMidiReleased
import app.autofire.rewindMidiSong
import app.autofire.throttle
import app.holder.countPerWindow
import app.midi2.RangeControl
import app.usecase3.FlagSetter
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

    /**
     * The two use-case parameters are plain constructor parameters, used only inside init. Each of
     * the four accelerators is called once, in init, with its own pair of pressed and released
     * streams.
     */
    class SeekController(
    fastForwardAndRewindAudioSongUC: FlagSetter,
    fastForwardAndRewindMIDISongUC: RangeControl,
    private val fastForwardAudioAccelerator: AutoFireController,
    private val rewindAudioAccelerator: AutoFireController,
    private val fastForwardMIDIAccelerator: AutoFireController,
    private val rewindMIDIAccelerator: AutoFireController
) : StateSource {

    /**
     * A PublishSubject delivers only to subscribers present when an action is emitted. All eight
     * pipelines subscribe in init, so any action sent after construction reaches every one of
     * them.
     */
    internal val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * The same subject typed as Observer, so holders can push actions without being able to
     * subscribe to it.
     */
    internal val actions: io.reactivex.Observer<SPAction> = actionSubject

    /**
     * Owns all eight subscriptions made in init; disposing it stops every pipeline together.
     */
    private val subscriptions: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Returns the input side rather than a state snapshot: every action passed to onNext here is
     * tested by all eight filters.
     */
    override fun currentState(): io.reactivex.Observer<SPAction>
        = this.actions


    /**
     * actionSubject and subscriptions are declared above this block, so they are initialized
     * before it runs; moving them below it would leave them unset here.
     */
    init {
        /*
        Perform slow fast forward or rewind
         */

        // Audio song

        val fastForwardAudioSongSub = actionSubject
            .filter(IsFastForwardAudioSongAction)
            .throttle()
            .concatMap {
                // concatMap waits for each processStep result to finish before starting the next.
                // Actions that pass throttle() are therefore handled in arrival order and never
                // overlap. toObservable<Any>() only adapts the result so that concatMap can chain
                // it.
                processStep(
                        fastForwardAndRewindAudioSongUC
                                .setEnabled(true))
                        .toObservable<Any>()
            }
            .subscribe()
        fastForwardAudioSongSub.addTo(subscriptions)

        val rewindAudioSongSub = actionSubject
            .filter(IsRewindAudioSongAction)
            .throttle()
            .concatMap {
                // Same shape as the fast-forward audio path, but the use-case call is
                // setVisible(true) instead of setEnabled(true).
                processStep(
                        fastForwardAndRewindAudioSongUC
                                .setVisible(true))
                        .toObservable<Any>()
            }
            .subscribe()
        rewindAudioSongSub.addTo(subscriptions)

        // Midi song

        val fastForwardMidiSongSub = actionSubject
            .filter(IsFastForwardMidiSongAction)
            .countPerWindow(250, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { step: Int ->
                processStep(
                        fastForwardAndRewindMIDISongUC
                                .start(step.toLong(), true))
                        .toObservable<Any>()
            }
            .subscribe()
        fastForwardMidiSongSub.addTo(subscriptions)

        // Unlike the audio paths, both MIDI song paths use each Int emitted by countPerWindow (250
        // ms window, Android main-thread scheduler) as the step, widened to Long. For example, an
        // emitted 3 becomes end(3L, true) here and start(3L, true) in the fast-forward path above.
        val rewindMidiSongSub = actionSubject
            .filter(IsRewindMidiSongAction)
            .countPerWindow(250, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { step: Int ->
                processStep(
                        fastForwardAndRewindMIDISongUC
                                .end(step.toLong(), true))
                        .toObservable<Any>()
            }
            .subscribe()
        rewindMidiSongSub.addTo(subscriptions)

        /*
        Perform fast forward or rewind
         */

        // Audio

        val fastForwardAudioPressedActions: io.reactivex.Observable<Unit> = actionSubject
                .filter(IsAudioFastForwardPressedAction)
                .map(AudioFastForwardPressedConsumer)

        // The pressed and released streams are mapped to Unit by the no-op objects below. autoFire
        // therefore receives only when each event happens, not the action itself.
        val fastForwardAudioReleasedActions: io.reactivex.Observable<Unit> = actionSubject
                .filter(IsAudioFastForwardReleasedAction)
                .map(AudioFastForwardReleasedConsumer)

        val rewindAudioPressedActions: io.reactivex.Observable<Unit> = actionSubject
                .filter(IsAudioRewindPressedAction)
                .map(AudioRewindPressedConsumer)

        val rewindAudioReleasedActions = actionSubject
                .filter(IsAudioRewindReleasedAction)
                .map(AudioRewindReleasedConsumer)

        // flatMap, unlike the concatMap used above, subscribes to each process result as soon as
        // its event arrives, so two results can run at once. The flag is true only for endEvent:
        // endEvent gives setEnabled(true), and any other IncDecEvent gives setEnabled(false).
        val fastForwardAudioSub = fastForwardAudioAccelerator
                .autoFire(fastForwardAudioPressedActions, fastForwardAudioReleasedActions)
                .flatMap { incDecEvent: IncDecEvent ->
                    process(
                            fastForwardAndRewindAudioSongUC
                                    .setEnabled(incDecEvent == IncDecEvent.endEvent),
                            false)
                            .toObservable<Any>()
                }
        .subscribe()
        fastForwardAudioSub.addTo(subscriptions)

        // Mirrors the audio fast-forward path using rewindAudioAccelerator and setVisible, with
        // the same rule that only endEvent maps to true.
        val rewindAudioSub = rewindAudioAccelerator
                .autoFire(rewindAudioPressedActions, rewindAudioReleasedActions)
                .flatMap { incDecEvent: IncDecEvent ->
                    process(
                            fastForwardAndRewindAudioSongUC
                                    .setVisible(incDecEvent == IncDecEvent.endEvent),
                            false)
                            .toObservable<Any>()
                }
        .subscribe()
        rewindAudioSub.addTo(subscriptions)

        // MIDI

        val fastForwardMidiPressedActions: io.reactivex.Observable<Unit> = actionSubject
                .filter(IsMidiFastForwardPressedAction)
                .map(MidiFastForwardPressedConsumer)

        val fastForwardMidiReleasedActions: io.reactivex.Observable<Unit> = actionSubject
                .filter(IsMidiFastForwardReleasedAction)
                .map(MidiFastForwardReleasedConsumer)

        val rewindMidiPressedActions: io.reactivex.Observable<Unit> = actionSubject
                .filter(IsMidiRewindPressedAction)
                .map(MidiRewindPressedConsumer)

        val rewindMidiReleasedActions = actionSubject
                .filter(IsMidiRewindReleasedAction)
                .map(MidiRewindReleasedConsumer)

        // The MIDI auto-fire paths always pass a step of 1, unlike the counted step of the MIDI
        // song paths. The second argument is true only for endEvent, so endEvent gives start(1,
        // true) and any other event gives start(1, false).
        val fastForwardMidiSub = fastForwardMIDIAccelerator
            .autoFire(fastForwardMidiPressedActions, fastForwardMidiReleasedActions)
            .flatMap { incDecEvent: IncDecEvent ->
                process(
                        fastForwardAndRewindMIDISongUC
                                .start(1, incDecEvent == IncDecEvent.endEvent),
                        false)
                        .toObservable<Any>()
            }
        .subscribe()
        fastForwardMidiSub.addTo(subscriptions)

        // Same as the fast-forward MIDI path, with rewindMIDIAccelerator and end in place of
        // start.
        val rewindMidiSub = rewindMIDIAccelerator
            .autoFire(rewindMidiPressedActions, rewindMidiReleasedActions)
            .flatMap { incDecEvent: IncDecEvent ->
                process(
                        fastForwardAndRewindMIDISongUC
                                .end(1, incDecEvent == IncDecEvent.endEvent),
                        false)
                        .toObservable<Any>()
            }
        .subscribe()
        // After this line all eight pipelines are live; from here on, an action pushed into
        // actions can start use-case work.
        rewindMidiSub.addTo(subscriptions)
    }

    /*
    Slow fast forward or rewind
     */

    private object IsFastForwardAudioSongAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Builds a fresh action through the SPAction factory on every test call and compares
            // only type, so any other data carried by the incoming action does not affect the
            // match.
            return action.type == SPAction.fastforwardAudioSong().type
        }
    }

    private object IsRewindAudioSongAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Matches on type alone, like the other predicates, so only actions of this one type
            // reach the rewind audio song pipeline.
            return action.type == SPAction.rewindAudioSong().type
        }
    }

    private object IsFastForwardMidiSongAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // The matching actions feed the counted MIDI path, so how many pass within a window
            // sets the step size.
            return action.type == SPAction.fastforwardMidiSong().type
        }
    }

    private object IsRewindMidiSongAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Only this type reaches the counted end() path; the rewind pressed and released types
            // go to the auto-fire path instead.
            return action.type == SPAction.rewindMidiSong().type
        }
    }

    /*
    Fast forward or rewind
     */

    private object IsAudioFastForwardPressedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Only this type reaches the pressed stream of fastForwardAudioAccelerator. A pressed
            // action with no later released action of the matching type leaves that accelerator
            // without its release signal.
            return action.type == SPAction.fastforwardAudioPressed().type
        }
    }

    /**
     * Returns Unit and discards the action; its only role is to turn the matched stream into
     * Observable<Unit> for autoFire.
     */
    private object AudioFastForwardPressedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }

    private object IsAudioFastForwardReleasedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Pairs with the pressed predicate above: both must match their own types for
            // fastForwardAudioAccelerator to see a full press and release.
            return action.type == SPAction.fastforwardAudioReleased().type
        }
    }

    private object AudioFastForwardReleasedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }

    private object IsMidiFastForwardPressedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Feeds fastForwardMIDIAccelerator, which drives start() with a step of 1.
            return action.type == SPAction.fastforwardMidiPressed().type
        }
    }

    private object MidiFastForwardPressedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }

    private object IsMidiFastForwardReleasedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // The released counterpart for fastForwardMIDIAccelerator.
            return action.type == SPAction.fastforwardMidiReleased().type
        }
    }

    private object MidiFastForwardReleasedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }

    private object IsAudioRewindPressedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Feeds rewindAudioAccelerator, whose events drive setVisible.
            return action.type == SPAction.rewindAudioPressed().type
        }
    }

    private object AudioRewindPressedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }

    private object IsAudioRewindReleasedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // The released counterpart for rewindAudioAccelerator.
            return action.type == SPAction.rewindAudioReleased().type
        }
    }

    private object AudioRewindReleasedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }

    /**
     * Declared before its pressed counterpart; declaration order has no effect, since init refers
     * to each object by name.
     */
    private object IsMidiRewindReleasedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // The released counterpart for rewindMIDIAccelerator, which drives end() with a step
            // of 1.
            return action.type == SPAction.rewindMidiReleased().type
        }
    }

    private object MidiRewindReleasedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }

    private object IsMidiRewindPressedAction : io.reactivex.functions.Predicate<SPAction> {
        @Throws(Throwable::class)
        override fun test(action: SPAction): Boolean {
            // Feeds rewindMIDIAccelerator as its pressed stream.
            return action.type == SPAction.rewindMidiPressed().type
        }
    }

    /**
     * Like every mapping object here, this one ignores its input. A change to autoFire's stream
     * type would also require changing all eight mapping objects.
     */
    private object MidiRewindPressedConsumer : io.reactivex.functions.Function<SPAction, kotlin.Unit> {
        override fun apply(action: SPAction) {
        }
    }
}
