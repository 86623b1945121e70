package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.disposable.a_2
import app.audio3.BooleanAction
import app.audio3.NamedResettable
import app.rx.function.i_2
import app.rx.function.k_2
import app.autofire.SerialProcessor
import app.autofire.StateSource
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

/**
 * Maps three trimming actions to use-case calls: TrimAudioSong passes false,
 * TrimAudioSongOverwrite passes true, ChangeTrimmedFileName sets the name from the payload.
 */
class TrimAudioPresenter(
    trimAudioSongUC: BooleanAction,
    changeTrimmingFileNameUC: NamedResettable
) : StateSource {

    // Incoming actions; each pipeline below handles one action type
    internal val actionSubject = c_2.p1<SPAction>()
    internal val disposables = a_2()

    /**
     * Each filter matches one distinct type, so an action triggers at most one use case.
     */
    init {
        val trimDisposable = actionSubject
            .j0(TrimActionFilter)
            .z(TrimAudioOffMapper(trimAudioSongUC))
            .N0()
        trimDisposable.a(disposables)

        val trimOnDisposable = actionSubject
            .j0(TrimOnActionFilter)
            .z(TrimAudioOnMapper(trimAudioSongUC))
            .N0()
        trimOnDisposable.a(disposables)

        val fileNameDisposable = actionSubject
            .j0(FileNameActionFilter)
            .z(ChangeTrimmingFileNameMapper(changeTrimmingFileNameUC))
            .N0()
        fileNameDisposable.a(disposables)
    }

    override fun currentState(): o_2<SPAction> {
        return actionSubject
    }

    object TrimActionFilter : k_2<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.TrimAudioSong
        }
    }

    class TrimAudioOffMapper(
        private val control: BooleanAction
    ) : i_2<SPAction, n_2> {

        /**
         * The overwrite action uses the same call with true, so this flag alone tells the two
         * trims apart.
         */
        override fun apply(it: SPAction): n_2 {
            return SerialProcessor.process(control.setEnabled(false))
                .M()
        }
    }

    object TrimOnActionFilter : k_2<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.TrimAudioSongOverwrite
        }
    }

    class TrimAudioOnMapper(
        private val control: BooleanAction
    ) : i_2<SPAction, n_2> {

        override fun apply(it: SPAction): n_2 {
            return SerialProcessor.process(control.setEnabled(true))
                .M()
        }
    }

    object FileNameActionFilter : k_2<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ChangeTrimmedFileName
        }
    }

    class ChangeTrimmingFileNameMapper(
        private val control: NamedResettable
    ) : i_2<SPAction, n_2> {

        override fun apply(action: SPAction): n_2 {
            // Actions of this type must carry a string payload; a missing payload or string value
            // throws NullPointerException inside the pipeline.
            val fileName = action.payload!!.stringValue!!
            return SerialProcessor.process(control.setName(fileName))
                .M()
        }
    }
}
