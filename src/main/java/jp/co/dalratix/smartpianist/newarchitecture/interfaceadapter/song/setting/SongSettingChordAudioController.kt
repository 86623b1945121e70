package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.usecase.simplechord.ChangeSimpleChordModeUC

/**
 * Sends each toggle to the use case, with true as SimpleChordMode.on and false as off.
 */
class SongSettingChordAudioController(changeSimpleChordModeUC: ChangeSimpleChordModeUC) {
    val disposables: CompositeDisposable

    val chordAudioSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    init {
        disposables = CompositeDisposable()
        // flatMapCompletable starts each use case call at once, so a later toggle can begin before
        // an earlier one completes.
        val audioDisposable = chordAudioSubject
                .map { isEnabled -> if (isEnabled) SimpleChordMode.simpleChord else SimpleChordMode.off }
                .flatMapCompletable { mode -> changeSimpleChordModeUC.changeMode(mode) }
                .subscribe()
        disposables.add(audioDisposable)
    }

    /** The rows the user taps, by row number (the detail row opens its list). */
    val rowSelectedSubject: PublishSubject<Int> = PublishSubject.create<Int>()

    /** A toggle of the simple chord switch. */
    fun valueChanged(isEnabled: Boolean) {
        chordAudioSubject.onNext(isEnabled)
    }

    /** A tap on a row; the sender is the tapped view, if any. */
    fun didSelectRow(row: Int, sender: Any?) {
        rowSelectedSubject.onNext(row)
    }

    /**
     * Stops forwarding toggles. Later calls do nothing.
     */
    fun finalize() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
