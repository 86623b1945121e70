package app.presenter

import ze.o_2
import xf.c_2
import app.action2.ActionType
import app.action2.SPAction
import presentation.process
import app.autofire.StateSource
import app.disposable.a_2
import qf.a
import mapping.fromIndex
import app.rx.function.i_2
import app.rx.function.k_2
import app.usecase3.PlaybackCommands
import app.usecase3.QuantizeControl
import com.dalratix.kotlinsmfutilitylib.QuantizeGrid
import ze.n_2
import ye.b_2
import java.util.concurrent.TimeUnit

/**
 * There are three subscriptions on actions: grid index, offset value and execute. The first two
 * each pass through Q with the same dbTimeout. Execute actions go straight to the mapper.
 */
class MIDIEditPresenter(
        changeMIDIEditQuantizeUC: QuantizeControl,
        executeMIDIEditUC: PlaybackCommands
) : StateSource {
    private val actions = c_2.p1<SPAction>()
    override fun currentState(): o_2<SPAction> {
        return actions
    }

    private val disposables = a_2()

    // Debounce window in milliseconds for quantize value changes
    private val dbTimeout = 500L

    init {
        actions.j0(QuantizeActionFilter)
                .x0(GridValueExtractor)
                .Q(dbTimeout, TimeUnit.MILLISECONDS, b_2.e())
                .z(QuantizeMapper(changeMIDIEditQuantizeUC))
                .N0()
                .a(disposables)

        actions.j0(EditActionFilter)
                .x0(EditGridValueExtractor)
                .Q(dbTimeout, TimeUnit.MILLISECONDS, b_2.e())
                .z(ChangeQuantizeMapper(changeMIDIEditQuantizeUC))
                .N0()
                .a(disposables)

        actions.j0(ExecuteActionFilter)
                .z(ExecuteMapper(executeMIDIEditUC))
                .N0()
                .a(disposables)
    }

    private object QuantizeActionFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetMidieditQuantizeValue
        }
    }

    private object GridValueExtractor : i_2<SPAction, Long> {

        override fun apply(action: SPAction): Long {
            // Both value10 and its intValue must be set. A null in either throws
            // NullPointerException here.
            return action.value10!!.intValue!!
        }
    }

    private class QuantizeMapper constructor(changeMIDIEditQuantizeUC: QuantizeControl) : i_2<Long, n_2<*>> {
        private val quantizeControl: QuantizeControl = changeMIDIEditQuantizeUC

        override fun apply(index: Long): n_2<*> {
            // The Long is a grid index, turned into a QuantizeGrid by fromIndex before setGrid is
            // called.
            return QuantizeGrid.fromIndex(index).let {
                this.quantizeControl.setGrid(it).process().M()
            }
        }
    }

    private object EditActionFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetMidieditQuantizeRate
        }
    }

    private object EditGridValueExtractor : i_2<SPAction, Long> {
        override fun apply(action: SPAction): Long {
            // SetMidieditQuantizeRate values go to setOffset, not setGrid. The null rules are the
            // same as in GridValueExtractor.
            return action.value10!!.intValue!!.toLong()
        }
    }

    private class ChangeQuantizeMapper constructor(changeMIDIEditQuantizeUC: QuantizeControl) : i_2<Long, n_2<*>> {
        private val quantizeControl: QuantizeControl = changeMIDIEditQuantizeUC
        override fun apply(value: Long): n_2<*> {
            return this.quantizeControl.setOffset(value).process().M()
        }
    }

    private object ExecuteActionFilter : k_2<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.QuantizationMidiEditExecute
        }
    }

    private class ExecuteMapper constructor(executeMIDIEditUC: PlaybackCommands) : i_2<SPAction, n_2<*>> {
        private val playbackCommands: PlaybackCommands = executeMIDIEditUC
        override fun apply(action: SPAction): n_2<*> {
            // Each QuantizationMidiEditExecute action calls playbackCommands.stop() once.
            return this.playbackCommands.stop().process().M()
        }
    }
}
