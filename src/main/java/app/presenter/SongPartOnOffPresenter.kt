/*
 * Turns ToggleSongPartOnOff actions into calls to ModeSelector.selectMode. Actions pushed into the
 * subject from currentState are filtered by type, and their value10.intValue is used as an index
 * into SongPart's declared constants. concatMap runs each selection's processed result to
 * completion before starting the next.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.song.SongPart
import app.midi2.ModeSelector
import io.reactivex.rxkotlin.addTo

class SongPartOnOffPresenter(changeSongPartOnOffUC: ModeSelector) : StateSource {
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
                .filter(ChangeFilter())
                .map(PartMapper())
                .concatMap(PartChangeMapper(changeSongPartOnOffUC))
                .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    class ChangeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleSongPartOnOff
        }
    }

    class PartMapper : io.reactivex.functions.Function<SPAction, SongPart> {
        override fun apply(it: SPAction): SongPart {
            val partValue = it.value10!!.intValue!!
            // The Long is narrowed to Int and used as an ordinal: 0 picks the first declared
            // SongPart and 1 the second. A negative or too-large value throws
            // ArrayIndexOutOfBoundsException and ends the subscription.
            val idx = partValue.toInt()
            val part = SongPart.values()[idx]
            return part
        }
    }

    class PartChangeMapper(private val changeSongPartOnOffUC: ModeSelector) : io.reactivex.functions.Function<SongPart, io.reactivex.ObservableSource<*>> {
        override fun apply(t: SongPart): io.reactivex.ObservableSource<*> {
            // Prints the part to standard output, with no trailing newline, before the selection
            // runs.
            System.out.print("SongPartは " + t)
            val modeAction = changeSongPartOnOffUC.selectMode(t)
            val serial = process(modeAction)
            return serial.toObservable<Any>()
        }
    }
}
