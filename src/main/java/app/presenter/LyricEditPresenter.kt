/*
 * Forwards lyric actions to two use cases: a toggle action calls toggle() on the Muteable, and a
 * language action's long value is mapped with toLyricLanguage before setLanguage. Neither pipeline
 * debounces, so every action is applied, and concatMap keeps each pipeline's work in order.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toLyricLanguage
import app.usecase3.LanguageSetter
import app.usecase3.Muteable
import com.dalratix.kotlinsmfutilitylib.LyricLanguage
import io.reactivex.rxkotlin.addTo

class LyricEditPresenter constructor(
    changeLyricChordUC: Muteable,
    changeLyricLanguageUC: LanguageSetter
) : StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Callers push actions here, and each pipeline in init keeps only its own action type.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    init {

        // 歌詞上のコード表示を切り替え
        actionSubject
            .filter { it.type == ActionType.ToggleChordOnLyric }
            .concatMap { changeLyricChordUC.toggle().process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        // 歌詞言語を変更
        actionSubject
            .filter { it.type == ActionType.SetLyricLanguage }
            .map { LyricLanguage.toLyricLanguage(it.value!!.longValue!!) }
            .concatMap { changeLyricLanguageUC.setLanguage(it).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }
}
