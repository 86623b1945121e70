package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toNoteValue
import app.usecase3.NoteValueSetter
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import qf.a

class NoteQuantizeDispatcher(
    changeScoreQuantizeUC: NoteValueSetter
) : StateSource {
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    init {
        // Runs every score-quantize action through the use case for the lifetime of this dispatcher.
        actionSubject
            .j0(NoteActionFilter.FILTER)
            .x0(NoteValueMapper.MAPPER)
            .z(QuantizeMapper(changeScoreQuantizeUC))
            .N0()
            .a(disposables)
    }

    override fun currentState(): ze.o_2<SPAction> = actionSubject

    /**
     * Only SetScoreQuantize actions pass, so the non-null reads in NoteValueMapper apply to that
     * action type alone.
     */
    class NoteActionFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return when (it.type) {
                ActionType.SetScoreQuantize -> true
                else -> false
            }
        }

        companion object {
            val FILTER = NoteActionFilter()
        }
    }

    class NoteValueMapper : cf.i_2<SPAction, NoteValue> {
        override fun apply(it: SPAction): NoteValue {
            // A SetScoreQuantize action must carry value10 with a non-null longValue; otherwise
            // `!!` throws NullPointerException inside the stream.
            return NoteValue.toNoteValue(it.value10!!.longValue!!)
        }

        companion object {
            val MAPPER = NoteValueMapper()
        }
    }

    class QuantizeMapper(
        private val changeScoreQuantizeUC: NoteValueSetter
    ) : cf.i_2<NoteValue, ze.n_2> {
        override fun apply(it: NoteValue): ze.n_2 {
            return changeScoreQuantizeUC.setNoteValue(it)
                .process()
                .M()
        }
    }
}
