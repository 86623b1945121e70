/*
 * Routes chord-screen actions to position and transport commands. Callers push SPAction values
 * into the subject returned by currentState. Eight chains built in init each keep one ActionType,
 * and most read a musical position or a Long from the action's value before handing it to one of
 * the four injected command objects. Each command is wrapped by SerialProcessor.process and run
 * through concatMap, so within one chain a command starts only after the previous one finishes.
 * Only the seek-position chain also passes through ThrottleUtils.throttle.
 */
package app.presenter

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SPMusicalPosition
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.ThrottleUtils
import app.chord.select.Navigator
import app.chord.select.PositionCommands
import app.chord.select.PositionSetter
import app.chord.select.TransportControl
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class ChordEffects(
    selectChordUC: PositionSetter,
    selectChordRangeUC: TransportControl,
    changeChordRangeUC: PositionCommands,
    scrollChordUC: Navigator

) : StateSource {

    /**
     * Shared entry point for every chain. As a PublishSubject it delivers only actions sent after
     * a chain subscribes, and all chains subscribe in init before currentState can hand it out.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    /**
     * Collects the eight subscriptions so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    init {
        // ChordSetSeekPosition actions go through ThrottleUtils.throttle with an argument of 500
        // before conversion; no other chain is throttled.
        ThrottleUtils.throttle(actionSubject.filter(ChordSeekPositionFilter), 500L)
            .map(ChordSelectExtractor)
            .concatMap(ChordSelectMapper(selectChordUC))
            .subscribe()
            .addTo(disposables)

        // ChordSelectStart sets the loop start on the TransportControl.
        actionSubject
            .filter(ChordSelectRangeFilter)
            .map(ChordSelectRangeExtractor)
            .concatMap(ChordSelectRangeMapper(selectChordRangeUC))
            .subscribe()
            .addTo(disposables)

        // ChordSelectChange sets the loop end on the same TransportControl; concatMap orders
        // commands only within one chain, not between this chain and the loop-start chain.
        actionSubject
            .filter(ChordChangeRangeFilter)
            .map(ChordChangeRangeExtractor)
            .concatMap(ChordChangeRangeApplyMapper(selectChordRangeUC))
            .subscribe()
            .addTo(disposables)

        // ChordSelectEnd has no map step; its payload is never read, and it only triggers resume.
        actionSubject
            .filter(ChordRangeSelectFilter)
            .concatMap(ChordRangeSelectMapper(selectChordRangeUC))
            .subscribe()
            .addTo(disposables)

        // ChordChangeStartPositionOfSelectedRange actions pass their position to
        // PositionCommands.setEnd.
        actionSubject
            .filter(ChordRangeChangeFilter)
            .map(ChordRangeChangeExtractor)
            .concatMap(ChordRangeChangeMapper(changeChordRangeUC))
            .subscribe()
            .addTo(disposables)

        // ChordChangeEndPositionOfSelectedRange actions pass their position to
        // PositionCommands.moveTo.
        actionSubject
            .filter(ChordRangeScrollFilter)
            .map(ChordRangeScrollExtractor)
            .concatMap(ChordRangeScrollMapper(changeChordRangeUC))
            .subscribe()
            .addTo(disposables)

        // ChordChangeCompleted actions pass their position to PositionCommands.setStart.
        actionSubject
            .filter(ChordSeekFilter)
            .map(ChordSeekExtractor)
            .concatMap(ChordSeekMapper(changeChordRangeUC))
            .subscribe()
            .addTo(disposables)

        // ChordSetCurrentLine actions pass their intValue, read as a Long, to Navigator.seekTo.
        actionSubject
            .filter(ChordScrollFilter)
            .map(ChordScrollTimeExtractor)
            .concatMap(ChordScrollMapper(scrollChordUC))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Returns the subject typed as an Observer, so callers can push actions in but cannot
     * subscribe to them.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    object ChordSeekPositionFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordSetSeekPosition
        }
    }


    /**
     * Both !! operators throw NullPointerException when the action has no value or no
     * musicalPosition. Inside map that ends this chain with an error, and because subscribe() has
     * no error handler RxJava passes it to its global error handler. Later seek actions then reach
     * no subscriber in this chain.
     */
    object ChordSelectExtractor : Function<SPAction, SPMusicalPosition> {
        override fun apply(value: SPAction): SPMusicalPosition {
            return value.value!!.musicalPosition!!
        }
    }

    /**
     * Converts the SP position with MusicalPositionConverter, calls setPosition and wraps the
     * command in SerialProcessor.process. The result becomes an Observable so concatMap can wait
     * for it to finish before it handles the next position.
     */
    class ChordSelectMapper(private val selectChordUC: PositionSetter) :
        Function<SPMusicalPosition, ObservableSource<*>> {
        override fun apply(value: SPMusicalPosition): ObservableSource<*> {
            return SerialProcessor.process(
                selectChordUC.setPosition(
                    MusicalPositionConverter.convertToMusicalPosition(
                        value
                    )
                )
            ).toObservable<Any>()
        }
    }

    object ChordSelectRangeFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordSelectStart
        }
    }

    /**
     * Fails in the same way as ChordSelectExtractor when value or musicalPosition is missing,
     * ending only the ChordSelectStart chain.
     */
    object ChordSelectRangeExtractor : Function<SPAction, SPMusicalPosition> {
        override fun apply(value: SPAction): SPMusicalPosition {
            return value.value!!.musicalPosition!!
        }
    }

    /**
     * Same conversion and wrapping as ChordSelectMapper, but the converted position goes to
     * setLoopStart.
     */
    class ChordSelectRangeMapper(private val selectChordRangeUC: TransportControl) :
        Function<SPMusicalPosition, ObservableSource<*>> {
        override fun apply(value: SPMusicalPosition): ObservableSource<*> {
            return SerialProcessor.process(
                selectChordRangeUC.setLoopStart(MusicalPositionConverter.convertToMusicalPosition(value))
            ).toObservable<Any>()
        }
    }

    object ChordChangeRangeFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordSelectChange
        }
    }

    /**
     * A missing value or position ends the ChordSelectChange chain in the same way.
     */
    object ChordChangeRangeExtractor : Function<SPAction, SPMusicalPosition> {
        override fun apply(value: SPAction): SPMusicalPosition {
            return value.value!!.musicalPosition!!
        }
    }

    /**
     * Holds the TransportControl injected as selectChordRangeUC and calls setLoopEnd with the
     * converted position.
     */
    class ChordChangeRangeApplyMapper(private val selectChordRangeUC: TransportControl) :
        Function<SPMusicalPosition, ObservableSource<*>> {
        override fun apply(value: SPMusicalPosition): ObservableSource<*> {
            return SerialProcessor.process(
                selectChordRangeUC.setLoopEnd(MusicalPositionConverter.convertToMusicalPosition(value))
            ).toObservable<Any>()
        }
    }

    object ChordRangeSelectFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordSelectEnd
        }
    }

    /**
     * Ignores its argument, so every ChordSelectEnd action produces exactly one resume call, and
     * duplicates queue duplicate resumes.
     */
    class ChordRangeSelectMapper(private val selectChordRangeUC: TransportControl) :
        Function<SPAction, ObservableSource<*>> {
        override fun apply(value: SPAction): ObservableSource<*> {
            return SerialProcessor.process(selectChordRangeUC.resume()).toObservable<Any>()
        }
    }

    object ChordRangeChangeFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordChangeStartPositionOfSelectedRange
        }
    }

    /**
     * A missing value or position ends the ChordChangeStartPositionOfSelectedRange chain.
     */
    object ChordRangeChangeExtractor : Function<SPAction, SPMusicalPosition> {
        override fun apply(value: SPAction): SPMusicalPosition {
            return value.value!!.musicalPosition!!
        }
    }

    /**
     * Converts the position and calls setEnd on the PositionCommands, serialized through
     * SerialProcessor.process.
     */
    class ChordRangeChangeMapper(private val changeChordRangeUC: PositionCommands) :
        Function<SPMusicalPosition, ObservableSource<*>> {
        override fun apply(value: SPMusicalPosition): ObservableSource<*> {
            return SerialProcessor.process(
                changeChordRangeUC.setEnd(
                    MusicalPositionConverter.convertToMusicalPosition(
                        value
                    )
                )
            ).toObservable<Any>()
        }
    }

    object ChordRangeScrollFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordChangeEndPositionOfSelectedRange
        }
    }

    /**
     * A missing value or position ends the ChordChangeEndPositionOfSelectedRange chain.
     */
    object ChordRangeScrollExtractor : Function<SPAction, SPMusicalPosition> {
        override fun apply(value: SPAction): SPMusicalPosition {
            return value.value!!.musicalPosition!!
        }
    }

    /**
     * Converts the position and calls moveTo on the PositionCommands.
     */
    class ChordRangeScrollMapper(private val changeChordRangeUC: PositionCommands) :
        Function<SPMusicalPosition, ObservableSource<*>> {
        override fun apply(value: SPMusicalPosition): ObservableSource<*> {
            return SerialProcessor.process(
                changeChordRangeUC.moveTo(
                    MusicalPositionConverter.convertToMusicalPosition(
                        value
                    )
                )
            ).toObservable<Any>()
        }
    }

    object ChordSeekFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordChangeCompleted
        }
    }

    /**
     * A missing value or position ends the ChordChangeCompleted chain.
     */
    object ChordSeekExtractor : Function<SPAction, SPMusicalPosition> {
        override fun apply(value: SPAction): SPMusicalPosition {
            return value.value!!.musicalPosition!!
        }
    }

    /**
     * Converts the position and calls setStart on the PositionCommands. This is the third chain
     * sharing that object, and each chain orders only its own calls.
     */
    class ChordSeekMapper(private val changeChordRangeUC: PositionCommands) :
        Function<SPMusicalPosition, ObservableSource<*>> {
        override fun apply(value: SPMusicalPosition): ObservableSource<*> {
            return SerialProcessor.process(
                changeChordRangeUC.setStart(
                    MusicalPositionConverter.convertToMusicalPosition(
                        value
                    )
                )
            ).toObservable<Any>()
        }
    }

    object ChordScrollFilter : Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ChordSetCurrentLine
        }
    }

    /**
     * Reads intValue as a Long with no conversion. A missing value or intValue throws and ends the
     * ChordSetCurrentLine chain, just as the position extractors do.
     */
    object ChordScrollTimeExtractor : Function<SPAction, Long> {
        override fun apply(value: SPAction): Long {
            return value.value!!.intValue!!
        }
    }

    /**
     * Passes the Long to seekTo unchanged. Unlike the position mappers, it uses no
     * MusicalPositionConverter step.
     */
    class ChordScrollMapper(private val scrollChordUC: Navigator) :
        Function<Long, ObservableSource<*>> {
        override fun apply(value: Long): ObservableSource<*> {
            return SerialProcessor.process(scrollChordUC.seekTo(value)).toObservable<Any>()
        }
    }

}
