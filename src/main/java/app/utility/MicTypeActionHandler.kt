package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.usecase2.ChangeMicAndShowInformationUC
import app.usecase2.ChangeMicTypeAndShowInformationUC
import app.usecase2.DelayControl
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2

class MicTypeActionHandler(
    changeMicTypeUC: DelayControl,
    changeMicTypeAndShowInformationUC: ChangeMicTypeAndShowInformationUC,
    changeMicAndShowInformationUC: ChangeMicAndShowInformationUC
): StateSource {

    private val subject = c_2.p1<SPAction>()
    private val disposables = a_2()

    /**
     * Three pipelines read one subject. Each filter accepts a different action type, so a given
     * action reaches at most one use case.
     */
    init {
        subject
            .j0(MicTypeFilter)
            .x0(MicTypeIdMapper)
            .z(ChangeMicTypeExecutor(changeMicTypeUC))
            .N0()
            .a(disposables)

        subject
            .j0(MicTypeAndInfoFilter)
            .x0(MicTypeAndInfoIdMapper)
            .z(ChangeMicTypeAndInfoExecutor(changeMicTypeAndShowInformationUC))
            .N0()
            .a(disposables)

        subject
            .j0(MicAndInfoFilter)
            .x0(MicAndInfoIdMapper)
            .z(ChangeMicAndInfoExecutor(changeMicAndShowInformationUC))
            .N0()
            .a(disposables)
    }

    /**
     * Returns the same subject that all three pipelines read from.
     */
    override fun currentState() =
        subject

    // MARK: - Mic Type

    object MicTypeFilter: k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMicType
        }
    }

    /**
     * !! throws if value10 or intValue is null. If intValue is a type wider than Int, toInt()
     * drops the high bits.
     */
    object MicTypeIdMapper: i_2<SPAction, Int> {
        override fun apply(t: SPAction): Int {
            return t.value10!!.intValue!!.toInt()
        }
    }

    class ChangeMicTypeExecutor(
        private val changeMicTypeUC: DelayControl
    ): i_2<Int, n_2<Any>> {
        /**
         * The raw int goes straight to DelayControl.delay, wrapped by SerialProcessor.process.
         */
        override fun apply(t: Int): n_2<Any> {
            return SerialProcessor
                .process(
                    changeMicTypeUC.delay(t)
                )
                .M()
        }
    }

    // MARK: - Mic Type and Information

    object MicTypeAndInfoFilter: k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMicTypeAndShowInformation
        }
    }

    /**
     * Same extraction and null rules as MicTypeIdMapper.
     */
    object MicTypeAndInfoIdMapper: i_2<SPAction, Int> {
        override fun apply(t: SPAction): Int {
            return t.value10!!.intValue!!.toInt()
        }
    }

    class ChangeMicTypeAndInfoExecutor(
        private val changeMicTypeAndShowInformationUC: ChangeMicTypeAndShowInformationUC
    ): i_2<Int, n_2<Any>> {
        /**
         * The int is passed to seek on the type-and-information use case.
         */
        override fun apply(t: Int): n_2<Any> {
            return SerialProcessor
                .process(
                    changeMicTypeAndShowInformationUC.seek(t)
                )
                .M()
        }
    }

    // MARK: - Mic and Information

    object MicAndInfoFilter: k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetMicAndShowInformation
        }
    }

    /**
     * Same extraction and null rules as MicTypeIdMapper.
     */
    object MicAndInfoIdMapper: i_2<SPAction, Int> {
        override fun apply(t: SPAction): Int {
            return t.value10!!.intValue!!.toInt()
        }
    }

    class ChangeMicAndInfoExecutor(
        private val changeMicAndShowInformationUC: ChangeMicAndShowInformationUC
    ): i_2<Int, n_2<Any>> {
        /**
         * The int is passed to scrollBy on the mic-and-information use case.
         */
        override fun apply(t: Int): n_2<Any> {
            return SerialProcessor
                .process(
                    changeMicAndShowInformationUC.scrollBy(t)
                )
                .M()
        }
    }

}
