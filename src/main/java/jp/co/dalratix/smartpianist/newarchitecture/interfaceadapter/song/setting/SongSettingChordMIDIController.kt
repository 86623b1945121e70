/*
 * Forwards lyric switch toggles to the use case that sets whether the chord screen shows lyrics.
 * Each toggle goes through lyricSubject into a single subscription kept in disposables until
 * finalize is called.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianistcore.usecase.song.ChangeShowChordScreenLyricUC

class SongSettingChordMIDIController(changeShowChordScreenLyricUC: ChangeShowChordScreenLyricUC) {
    val disposables: CompositeDisposable
    val lyricSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    init {
        disposables = CompositeDisposable()
        // flatMapCompletable starts each toggle's change without waiting for earlier ones to
        // complete, so quick toggles may overlap.
        val disposable = lyricSubject
                .flatMapCompletable { isShown -> changeShowChordScreenLyricUC.changeShowChordScreenLyric(isShown) }
                .subscribe()
        disposables.add(disposable)
    }

    /** A toggle of the lyric switch. */
    fun didTapSwitch(isShown: Boolean) {
        lyricSubject.onNext(isShown)
    }

    /**
     * After disposal, values sent to lyricSubject reach no subscriber, so later toggles do
     * nothing.
     */
    fun finalize() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
