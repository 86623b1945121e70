package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.withErrorHandling
import app.mapping.toChannelSetting
import app.song.MidiInputChannel
import app.usecase3.SongSetter
import io.reactivex.rxkotlin.addTo

/**
 * The score's right part channel taps (SongSettingScoreRightPartPresenter's tiles, which
 * send SetScoreRightPartChannel with the channel's one-based number, 0 for Off) set the right
 * part's channel, as ScoreLeftPartChannelPresenter does for the left part. The tree had the use
 * case (ChangeScoreRightPartChannelUseCase) but nothing that handed it the taps.
 */
class ScoreRightPartChannelPresenter(
    changeScoreRightPartChannelUC: SongSetter
) : StateSource {

    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    init {
        actionSubject
            .filter { it.type == ActionType.SetScoreRightPartChannel }
            .map { MidiInputChannel.FACTORY.toChannelSetting(it.value!!.longValue!!) }
            .concatMap { changeScoreRightPartChannelUC.setSong(it).withErrorHandling().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }
}
