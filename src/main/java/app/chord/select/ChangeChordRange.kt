/*
 * Turns a chosen musical position into chains of calls on the injected tatum and transport
 * controls, each returned as a Completable wrapped by enhanceCompletable with a label. moveTo and
 * setEnd start the tatum control, call play, then set a position on the transport control;
 * setStart instead compares the position with the song's selected chord range in the store.
 */
package app.chord.select

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.belongingBeatIndex
import kotlin.math.abs
import io.reactivex.Completable

class ChangeChordRange(
    val store: AppStore = InjectorHolder.injector.appStore,
    val selectChordRangeUC: TransportControl =
        InjectorHolder.injector.transportControl,
    val showChordEditPopupUC: TatumControl =
        InjectorHolder.injector.tatumControl,
) : PositionCommands {

    /**
     * Picks stop() when the position's beat is strictly nearer the range start and resume()
     * otherwise, so a tie goes to resume(); e.g. with range 4..10, beat 6 gives 2 < 4 and stop(),
     * while beat 7 gives 3 vs 3 and resume().
     */
    private fun chooseChordRangeEnd(position: MusicalPosition): Completable {
        val song = store.state.song
        // With no selected range or no music structure, this does nothing and returns Completable.complete().
        val range = song.chordSelectedRange ?: return Completable.complete()
        val structure = song.musicStructure ?: return Completable.complete()
        val beatIndex = structure.belongingBeatIndex(position)
        if (abs(range.start - beatIndex) < abs(range.endInclusive - beatIndex)) {
            return selectChordRangeUC.stop()
        } else {
            return selectChordRangeUC.resume()
        }
    }

    override fun moveTo(position: MusicalPosition): Completable {
        // Completable.concat subscribes each step only after the previous one completes, so start
        // and play finish before the loop end is set, and an error in one step skips the rest.
        val commands = Completable.concat(
            listOf(
                showChordEditPopupUC.start(),  // コードエディットポップアップを表示
                selectChordRangeUC.play(),
                selectChordRangeUC.setLoopEnd(position),
            )
        )
        return enhanceCompletable(
            commands,
            "ChangeChordRangeUC.changeEndPosition position  $position"
        )
    }

    override fun setStart(position: MusicalPosition): Completable {
        return enhanceCompletable(
            Completable.defer { chooseChordRangeEnd(position) },
            "ChangeChordRangeUC.end position  $position"
        )
    }

    override fun setEnd(position: MusicalPosition): Completable {
        // Same order as moveTo, except that the last step sets the locate point instead of the
        // loop end.
        val commands = Completable.concat(
            listOf(
                showChordEditPopupUC.start(),  // コードエディットポップアップを表示
                selectChordRangeUC.play(),
                selectChordRangeUC.setLocatePoint(position),
            )
        )
        return enhanceCompletable(
            commands,
            "ChangeChordRangeUC.changeStartPosition position  $position"
        )
    }

}
