/*
 * Turns pedal presses from the MIDI control surface into scrolling of the current song's score,
 * chords, lyrics or PDF pages. The init block subscribes once and feeds each event to
 * createPedalAction. That method filters by press, screen and pedal setting, picks a next/previous
 * pair for the displayed content and passes it to deferAction. deferAction then either maps the
 * pedal position straight to a direction or follows the pedal's external page assignment,
 * depending on the spec's reverb flag. Each decision reads the store's state when its Completable
 * is subscribed, not when it is built.
 */
package app.usecase2

import app.chord.select.Navigator
import app.di.InjectorHolder
import app.dialog.ActionDispatcher
import app.dialog.Direction
import app.dialog.MidiControlSurface
import app.lyric.ScrollLyricUseCase
import app.model3.AppMode
import app.model3.SongDisplayMode
import app.rx.enhanceCompletable
import app.score.ChangeScorePageUseCase
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.ControlChange2
import app.settings7.FullOrLimitedFrame
import app.settings7.FullOrLimitedMode
import app.settings7.FullOrLimitedOutput
import app.settings7.ReverbFlag
import app.settings7.SustainVolumeMode
import app.state.TextAlignment
import app.midi.parameter.spPositionFromId
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

/**
 * 鍵盤に付いたペダルを踏んだ時に、譜面やコード、歌詞のスクロールを行う。
 */
class PedalActionUC(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeScorePageUC: ChangeScorePageUseCase = InjectorHolder.injector.changeScorePageUseCase(),
    private val scrollLyricUC: ScrollLyricUseCase = InjectorHolder.injector.scrollLyricUseCase(),
    private val scrollChordUC: Navigator = InjectorHolder.injector.navigator(),
    private val pdfScoreDriver: ActionDispatcher = InjectorHolder.injector.actionDispatcher(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : PedalActionUseCaseApi {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap runs each pedal event's Completable to completion before starting the next
        // one, so quick presses are handled one at a time and in order. The pair's first value is
        // a position id and its second is the pressed flag.
        instrument.onPedalAction.concatMap {
            createPedalAction(TextAlignment.spPositionFromId(it.first), it.second)
                .enhanceCompletable("OnPedalActionUC part:${it.first},value:${it.second}")
                .applyBravaLor(bravaLor)
                .toObservable<Any>()
        }.subscribe().addTo(disposables)
    }

    /**スペックに応じて、パートごとの固定動作か、ペダルへの割り当てによる動作かを選ぶ。*/
    private fun deferAction(part: TextAlignment, next: () -> Completable, previous: () -> Completable): Completable {
        return Completable.defer {
            // With reverb flag Yes, the fixed Center/Left mapping applies and neither
            // isPartEnabled nor the pedal assignment is checked. Any other flag value goes through
            // the assignment instead. Next and previous are passed as lambdas, so only the chosen
            // branch's Completable is created.
            val reverbOn = store.currentState().spec.reverbFlag == ReverbFlag.Yes
            if (reverbOn) {
                selectByPart(part, next, previous)
            } else {
                deferExternalPageAction(part, next, previous)
            }
        }
    }

    /**仕様上そのペダルが使えないプロダクトの場合はfalseを返す。*/
    private fun isPartEnabled(part: TextAlignment) :Boolean {
        val spec = store.currentState().spec
        return when (part) {
            // Each of the four listed pedal positions is tied to its own spec field, and a value
            // of No disables that pedal. Positions not listed here are always enabled.
            TextAlignment.Center -> spec.fullOrLimitedMode != FullOrLimitedMode.No
            TextAlignment.Left -> spec.fullOrLimitedOutput != FullOrLimitedOutput.No
            TextAlignment.Right -> spec.fullOrLimitedFrame != FullOrLimitedFrame.No
            TextAlignment.Aux -> spec.sustainVolumeMode != SustainVolumeMode.No
            else -> true
        }
    }

    /**ペダルに外部ページ送りが割り当てられている場合の処理*/
    private fun deferExternalPageAction(part: TextAlignment, next: () -> Completable, previous: () -> Completable): Completable {
        return Completable.defer {
            val state = store.currentState()
            when {
                !isPartEnabled(part) -> Completable.complete()
                // Example: a Center pedal assigned ExternalScorePageMinus, on a spec whose
                // fullOrLimitedMode is not No, calls previous(). Any other assignment completes
                // without action.
                state.part.getPedalAssignOf(part).value == ControlChange2.ExternalScorePagePlus -> next()
                state.part.getPedalAssignOf(part).value == ControlChange2.ExternalScorePageMinus -> previous()
                else -> Completable.complete()
            }
        }
    }


    private fun createPedalAction(part: TextAlignment, value: Boolean): Completable {
        return Completable.defer {
            val appState = store.currentState()
            when {
                // The conditions are tried in order, so releases are dropped first and every later
                // branch handles only presses.
                value.not() -> {
                    // 値がtrueの時のみ処理を実行する
                    Completable.complete()
                }
                appState.appMode.steps().hasStepInSegment(AppMode.SongMain).not() -> {
                    // 曲のメイン画面以外では何もしない
                    Completable.complete()
                }
                // When the pedal page-turn setting is off, only pedals assigned to external page
                // plus or minus continue to the branches below.
                appState.utility.pedalState.getPedalTurnScore().value.not() &&
                    appState.part.getPedalAssignOf(part).value != ControlChange2.ExternalScorePagePlus &&
                    appState.part.getPedalAssignOf(part).value != ControlChange2.ExternalScorePageMinus -> {
                    // ペダル機能がOFFなら何もしない
                    // 外部ページ送りが割り当てられている場合はOFFでも実行する。
                    Completable.complete()
                }
                // The PDF check comes before songDisplayMode, so a PDF song always pages through
                // the action dispatcher whatever display mode is set. A null current song falls
                // through to the mode switch.
                appState.song.currentSong()?.isPdf == true -> {
                    deferAction(
                        part,
                        { pdfScoreDriver.dispatchDirection(Direction.Next) },
                        { pdfScoreDriver.dispatchDirection(Direction.Previous) },
                    )
                }
                else -> {
                    when (appState.song.songDisplayMode) {
                        SongDisplayMode.ScoreMode -> {
                            deferAction(
                                part,
                                { changeScorePageUC.next() },
                                { changeScorePageUC.previous() },
                            )
                        }
                        SongDisplayMode.ChordMode -> {
                            deferAction(
                                part,
                                { scrollChordUC.next() },
                                { scrollChordUC.previous() },
                            )
                        }
                        SongDisplayMode.LyricMode -> {
                            deferAction(
                                part,
                                { scrollLyricUC.next() },
                                { scrollLyricUC.previous() },
                            )
                        }
                        // Settings and unrecognized display modes ignore the pedal.
                        SongDisplayMode.SettingMode -> {Completable.complete()}
                        is SongDisplayMode.UnrecognizedDisplayMode -> {Completable.complete()}
                    }
                }
            }
        }
    }

    /**パートに応じて処理を選択する。Centerは次へ、Leftは前へ、それ以外は何もしない。
     */
    private fun selectByPart(part: TextAlignment, next: () -> Completable, previous: () -> Completable): Completable {
        return when (part) {
            TextAlignment.Center -> {
                next()
            }
            TextAlignment.Left -> {
                previous()
            }
            else -> {
                Completable.complete()
            }
        }
    }
}
