package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import presentation.process
import app.song.SongPart
import app.midi2.ModeSelector

class SongPartOnOffPresenter(changeSongPartOnOffUC: ModeSelector) : StateSource {
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    /**
     * Only ToggleSongPartOnOff actions reach PartMapper, and each resulting part is handed to the
     * use case through PartChangeMapper.
     */
    init {
        qf.a_2.a(
            actionSubject
                .j0(ChangeFilter())
                .x0(PartMapper())
                .z(PartChangeMapper(changeSongPartOnOffUC))
                .N0(),
            disposables
        )
    }

    override fun currentState(): ze.o_2<SPAction> = actionSubject

    class ChangeFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleSongPartOnOff
        }
    }

    class PartMapper : cf.i_2<SPAction, SongPart> {
        override fun apply(it: SPAction): SongPart {
            // value10 and intValue must be non-null, and the value is an ordinal into
            // SongPart.values(): 0 gives the first declared part, and an out-of-range value
            // throws.
            val partValue = it.value10!!.intValue!!
            val idx = partValue.toInt()
            val part = SongPart.values()[idx]
            return part
        }
    }

    class PartChangeMapper(private val changeSongPartOnOffUC: ModeSelector) : cf.i_2<SongPart, ze.n_2> {
        override fun apply(t: SongPart): ze.n_2 {
            System.out.print("SongPartは " + t)
            val modeAction = changeSongPartOnOffUC.selectMode(t)
            val serial = process(modeAction)
            return serial.M()
        }
    }
}
