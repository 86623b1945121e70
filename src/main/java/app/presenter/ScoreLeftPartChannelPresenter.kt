package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.withErrorHandling
import app.mapping.toChannelSetting
import app.song.MidiInputChannel
import app.usecase3.ScoreSetter
import qf.a

class ScoreLeftPartChannelPresenter(
    changeScoreLeftPartChannelUC: ScoreSetter
   ): StateSource {

    /**
     * Only SetScoreLeftPartChannel actions pass this test. Every other action type gets false.
     */
    private object IsChannelActionFilter: cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean = it.type == ActionType.SetScoreLeftPartChannel
    }

    /**
     * A payload with a longValue is required. The !! throws NullPointerException if either one is
     * null.
     */
    private object ChannelIdMapper: cf.i_2<SPAction, MidiInputChannel> {
        override fun apply(it: SPAction): MidiInputChannel =
            MidiInputChannel.FACTORY.toChannelSetting(it.payload!!.longValue!!)
    }

    /**
     * Calls setScore for the chosen channel, with withErrorHandling applied to the result.
     */
    private class ChangeChannelMapper(private val changeScoreLeftPartChannelUC: ScoreSetter):
        cf.i_2<MidiInputChannel, ze.n_2> {
        override fun apply(it: MidiInputChannel): ze.n_2  =
            changeScoreLeftPartChannelUC.setScore(it).withErrorHandling().M()
    }

    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()
    private val disposables = af.a_2()

    /**
     * Returns the same subject that the init chain reads from.
     */
    override fun currentState(): ze.o_2<SPAction> = actionSubject

    init {
        actionSubject
            .j0(IsChannelActionFilter)
            .x0(ChannelIdMapper)
            .z(ChangeChannelMapper(changeScoreLeftPartChannelUC))
            .N0()
            .a(disposables)
    }
}
