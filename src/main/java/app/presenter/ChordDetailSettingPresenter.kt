package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.disposable.a_2
import app.rx.function.i_2
import app.rx.function.k_2
import app.autofire.SerialProcessor
import app.autofire.StateSource
import qf.a
import app.usecase3.ResetControl
import xf.c_2
import ze.n_2
import ze.o_2

/**
 * Routes four action types to ResetControl: ToggleChordKeyType to finish, ResetChordKeySignature
 * to reset, IncrementChordKeySignature to prepare, DecChordKeySignature to begin.
 */
class ChordDetailSettingPresenter(
    changeChordDetailSettingKeySignatureUC: ResetControl
) : StateSource {

    // Incoming actions; each pipeline below handles one action type
    internal val actionSubject = c_2.p1<SPAction>()
    internal val disposables = a_2()

    /**
     * Each filter tests a different type, so an action reaches at most one pipeline and any other
     * type is ignored by all four. Every subscription is added to disposables, which holds them
     * all.
     */
    init {
        val ioDisposable = actionSubject
            .j0(IoActionFilter)
            .z(KeySignatureChangeMapper(changeChordDetailSettingKeySignatureUC))
            .N0()
        ioDisposable.a(disposables)

        val resetDisposable = actionSubject
            .j0(ResetActionFilter)
            .z(ResetActionMapper(changeChordDetailSettingKeySignatureUC))
            .N0()
        resetDisposable.a(disposables)

        val signatureDisposable = actionSubject
            .j0(SignatureActionFilter)
            .z(SignatureActionMapper(changeChordDetailSettingKeySignatureUC))
            .N0()
        signatureDisposable.a(disposables)

        val thirdDisposable = actionSubject
            .j0(ThirdActionFilter)
            .z(ThirdActionMapper(changeChordDetailSettingKeySignatureUC))
            .N0()
        thirdDisposable.a(disposables)
    }

    /**
     * Returns the same subject the pipelines in init read from.
     */
    override fun currentState(): o_2<SPAction> {
        return actionSubject
    }

    object IoActionFilter : k_2<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleChordKeyType
        }
    }

    class KeySignatureChangeMapper(
        private val control: ResetControl
    ) : i_2<SPAction, n_2> {

        /**
         * The action's contents are not read; only its type, already checked by the filter,
         * selects this call.
         */
        override fun apply(it: SPAction): n_2 {
            return SerialProcessor.process(control.finish())
                .M()
        }
    }

    object ResetActionFilter : k_2<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ResetChordKeySignature
        }
    }

    class ResetActionMapper(
        private val control: ResetControl
    ) : i_2<SPAction, n_2> {

        override fun apply(it: SPAction): n_2 {
            return SerialProcessor.process(control.reset())
                .M()
        }
    }

    object SignatureActionFilter : k_2<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.IncrementChordKeySignature
        }
    }

    class SignatureActionMapper(
        private val control: ResetControl
    ) : i_2<SPAction, n_2> {

        override fun apply(it: SPAction): n_2 {
            return SerialProcessor.process(control.prepare())
                .M()
        }
    }

    object ThirdActionFilter : k_2<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.DecChordKeySignature
        }
    }

    class ThirdActionMapper(
        private val control: ResetControl
    ) : i_2<SPAction, n_2> {

        override fun apply(it: SPAction): n_2 {
            return SerialProcessor.process(control.begin())
                .M()
        }
    }
}
