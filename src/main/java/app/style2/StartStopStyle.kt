/*
 * Starts and stops style playback on the connected instrument, choosing whether to play an intro
 * before starting or an ending instead of stopping. Both entry points read the store when
 * subscribed, throw NoSpecAbility when accentFlag is No, and complete empty when playback is
 * already in the requested state or no material is connected. Section changes go through
 * sectionSequence and play-state changes through valueSequence. Each hands an instrument command,
 * a new value and a getter and setter on the store to BackedUpValueControls.withBackup.
 */
package app.style2

import actions.ActionChain
import actions.BackedUpValueControls
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.rx.enhanceCompletable
import app.settings7.AccentFlag
import app.settings7.EndingAbility
import app.settings7.IntroAbility
import app.settings7.PlayState
import app.settings7.SongSection
import app.settings7.TrebleBoostFlag
import app.song.PlaybackState2
import app.state.AppState
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class StartStopStyle(
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    val store: AppStore = InjectorHolder.injector.appStore(),
    val control: ActionChain = InjectorHolder.injector.actionChain(),
) : HarmonyVolumeUseCaseApi {

    // 停止
    override fun stopSequence(isDoubleClick: Boolean): Completable {
        // defer makes the state read and checks run per subscription, so a CoreError thrown by
        // checkStoppable reaches the subscriber as onError. With an ending available,
        // isDoubleClick=true still goes straight to PlayState.Stop instead of Ending1.
        return Completable
            .defer {
                // データ取得
                val state=store.state()
                // スペックに無効なら例外
                checkStoppable(state)
                // 開始していなければ何もしない
                if( !state.style.isEnd() ){ return@defer Completable.complete() }
                // 機器未接続なら何もしない
                if( state.connection.currentMaterial()==null ){ return@defer Completable.complete() }
                // エンディングへ進む or 停止
                if( shouldEndSection() && !isDoubleClick ){
                    // エンディング再生
                    return@defer sectionSequence(SongSection.Ending1)
                } else {
                    // 停止
                    return@defer valueSequence(PlayState.Stop)
                }
            }
            .enhanceCompletable("StartStopStyleSS.stopSequence $isDoubleClick")
    }

    // 開始
    override fun startSequence(isDoubleClick: Boolean): Completable {
        // Unlike stopSequence, this returns early when isEnd() is already true, so the two methods
        // act on opposite values of the same flag. valueSequence is deferred, so the start command
        // is only built after the intro Completable finishes.
        return Completable
            .defer {
                // データ取得
                val state=store.state()
                // スペックに無効なら例外
                checkStoppable(state)
                // 開始済みなら何もしない
                if( state.style.isEnd() ){ return@defer Completable.complete() }
                // 機器未接続なら何もしない
                if( state.connection.currentMaterial()==null ){ return@defer Completable.complete() }
                // イントロ再生 or 何もしない
                fun intro(isDoubleClick:Boolean):Completable{
                    // A double click or hasIntro() returning false skips the intro and sends the
                    // start at once. hasIntro treats only Intro1 as an intro already playing,
                    // while shouldEndSection checks isIntro.
                    return if( isDoubleClick || !hasIntro() ){
                            Completable.complete()
                        } else {
                            sectionSequence(SongSection.Intro1)
                        }
                }
                // return
                intro(isDoubleClick)
                    .andThen( valueSequence(PlayState.Start) )
            }
            .enhanceCompletable("StartStopStyleSS.startSequence $isDoubleClick")
    }

    /**
     * Plays the given section. It reads state when subscribed, requires trebleBoostFlag not to be
     * No, builds playSectionCommand, and passes it to withBackup with the section as the new value
     * for the store's section state.
     */
    fun sectionSequence(section: SongSection): Completable {
        return Completable
            .defer {
                val state=store.state()
                // スペックに無効なら例外
                checkPlayable(state)
                // run
                val command = instrument.playSectionCommand(true,section,false)
                // return
                BackedUpValueControls.withBackup(
                    control=control, process = command,
                    update = section,
                    getValue ={ it.style.sectionState().get() },
                    updateValue = {state,value -> state.style.sectionState().set(value) },
                )
            }
    }

    // 停止・再生
    fun valueSequence(value: PlayState): Completable {
        return Completable
            .defer {
                // run
                val command= instrument.sendPlayState(value,false)
                // Start maps to true and Stop to false. That Boolean is the value written with
                // setFlag and the value read back through isEnd().
                val isStart=PlayState.Start==value
                BackedUpValueControls
                    .withBackup(
                        control=control,
                        process= command,
                        update= isStart,
                        getValue= { it.style.isEnd() },
                        updateValue = { state, arg -> state.style.setFlag(arg)},
                    )
                    .andThen(store.dispatchUpdate {
                        // 表示変更
                        it.style.positionState().set(0)
                        // This runs after withBackup completes, for start and stop alike: the
                        // position goes back to 0 and any pending section is cleared.
                        it.style.setPendingSection(null)
                    })
            }
    }


    /**
     * Called before playing a section; it throws NoSpecAbility when trebleBoostFlag is No.
     */
    fun checkPlayable(state:AppState){
        // スペックに無効なら例外
        if( state.spec.trebleBoostFlag==TrebleBoostFlag.No ){
            throw CoreError.NoSpecAbility
        }
    }
    /**
     * Both startSequence and stopSequence call this first; it throws when accentFlag is No.
     */
    fun checkStoppable(state:AppState){
        // スペックに無効なら例外
        if( state.spec.accentFlag==AccentFlag.No ){
            throw CoreError.NoSpecAbility
        }
    }

    // エンディングに進むべきか
    fun shouldEndSection():Boolean{
        // データ取得
        val state=store.state()
        // 曲再生中は何もしない
        if( state.song.playbackState()==PlaybackState2.Playing ){
            // The ending is suppressed only when a song is Playing and the route has a SongMain
            // step. A playing song on another route falls through to the remaining checks. For
            // example, if the current section is Intro1, isIntro returns false, so stopping sends
            // Stop.
            if( state.appMode.route.hasStepInSegment(AppMode.SongMain) ){
                return false
            }
        }
        // スペックに有効でなければ何もしない
        if( state.spec.endingAbility!=EndingAbility.Yes ){ return false }
        // エンディングが存在しなければ何もしない
        if( !state.style.endingState().isAvailable() ){ return false }
        // イントロ再生中は何もしない
        if( (state.style.sectionState().get() as SongSection).isIntro ){ return false }
        // エンディング再生中は何もしない
        if( (state.style.sectionState().get() as SongSection).isEnding ){ return false }
        // return
        return true
    }

    // イントロが有るべきか
    fun hasIntro():Boolean {
        // データ取得
        val state=store.state()
        // スペックに有効でなければ何もしない
        if( state.spec.introAbility!=IntroAbility.Yes ){ return false }
        // イントロが存在しなければ何もしない
        if( !state.style.introState().isAvailable() ){ return false }
        // イントロ再生中は何もしない
        if( state.style.sectionState().get()==SongSection.Intro1 ){ return false }
        // return
        return true
    }

}
