/*
 * Sends octave-change actions to the octave use case. Actions pushed into the subject that
 * currentState returns are split by type into four pipelines: one each for the main, layer and
 * left part octaves and one for the keyboard octave. Each pipeline reads the integer payload and
 * runs the matching use-case call through process. concatMap runs the changes of one kind one at a
 * time, in arrival order, so a later value never completes before an earlier one.
 */
package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import app.mixing.ChangeVoiceOctaveUseCase
import io.reactivex.rxkotlin.addTo
import app.state.KeyboardPart
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class VoiceOctaveActions(changeVoiceOctaveUseCase: ChangeVoiceOctaveUseCase): StateSource {

    /**
     * A PublishSubject replays nothing, but init subscribes every pipeline during construction, so
     * every action sent through currentState reaches the filters.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction> = actionSubject
    /**
     * Holds the four pipeline subscriptions for the life of this instance.
     */
    private val disposables = CompositeDisposable()

    init {
        actionSubject.filter { it.type == ActionType.SetPartOctaveMain }
                .concatMap {
                    // Both payload and intValue are asserted non-null; an action of this type
                    // without an integer payload throws and ends this pipeline.
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.setPartOctave(it, KeyboardPart.KeyboardMain)
                                .process()
                                .toObservable<Any>()
                    }
                }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.SetPartOctaveLayer }
                .concatMap {
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.setPartOctave(it, KeyboardPart.KeyboardLayer)
                                .process()
                                .toObservable<Any>()
                    }
                }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.SetPartOctaveLeft }
                .concatMap {
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.setPartOctave(it, KeyboardPart.KeyboardLeft)
                                .process()
                                .toObservable<Any>()
                    }
                }
                .subscribe()
                .addTo(disposables)

        // The keyboard octave takes no part argument, unlike the three part octaves above.
        actionSubject.filter { it.type == ActionType.SetKeyboardOctave }
                .concatMap {
                    it.payload!!.intValue!!.let {
                        changeVoiceOctaveUseCase.setKeyboardOctave(it)
                                .process()
                                .toObservable<Any>()
                    }
                }
                .subscribe()
                .addTo(disposables)
    }
}
