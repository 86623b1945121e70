/*
 * Turns the demo load and select use cases, the demo video and audio sources and the app state
 * store into observable streams that the demo player screen binds to. Every field is built once
 * from the constructor arguments, and nothing here subscribes, so no work starts until the screen
 * subscribes. The load use case's loading flag drives isReady, isNotLoading and uiLock, while its
 * position and total time drive the progress value and both time texts. currentDemo is built from
 * the store and then shared by the title and the main app type streams.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import jp.co.dalratix.smartpianist.SmartPianistApplication
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.SmartDevice
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.avfoundation.AVPlayer
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAudio
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadUC
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoSelectUC

/**
 * デモ再生用presenter
 */
class DemoPlayerPresenter(
    demoPlayLoadUC: DemoPlayLoadUC,
    demoSelectUC: DemoSelectUC,
    cocoaDemoVideo: CocoaDemoVideo,
    audio: DemoAudio,
    storage: ParameterValueStoreable,
    smartDevice: SmartDevice,
    appStateStore: Store<AppState>
) {

    /**
     * デモが選択されているか
     */
    val isDemoSelected: Observable<Boolean> = demoPlayLoadUC.isReady

    /**
     * デモの再生ができるか
     */
    val isDemoPlayable: Observable<Boolean> = demoPlayLoadUC.isReady

    /**
     * AVPlayer
     */
    val player: Observable<NullableWrapper<AVPlayer>> = cocoaDemoVideo.observePlayer()

    /**
     * DemoAudioが準備完了となったか
     */
    val isAudioReady: Observable<Boolean> = audio.observeReady()

    /**
     * 準備完了となったか
     */
    val isReady: Observable<Boolean> = demoPlayLoadUC.observeIsLoading().map { !it }

    /**
     * 現在DemoScreen上に表示されているデモ
     */
    val currentDemo: Observable<NullableWrapper<Demo>> = MediaSessionCompat.I4(
        appStateStore.observe()
            .map { NullableWrapper(it.demo.current) }, 1
    )

    /**
     * タイトル
     */
    val currentDemoTitle: Observable<NullableWrapper<String>> =
        currentDemo.map { demo ->
            val title = demo.value?.title(storage)
            // The title is null when no demo is current, so it is wrapped because RxJava 2 streams
            // cannot carry null items.
            NullableWrapper(title)
        }

    /**
     * 再生進捗
     */
    val playbackProgress: Observable<Double> = run {
        // Emits only after both the position and the total have emitted once, and then pairs the
        // latest position with the latest total.
        val positionAndTotal = Observable.combineLatest<Double, Double, Pair<Double, Double>>(
            demoPlayLoadUC.position,
            demoPlayLoadUC.observePositionUpdates(),
            BiFunction { position, time -> Pair(position, time) }
        )
        MediaSessionCompat.b6(demoPlayLoadUC.position, positionAndTotal)
            .map {
                // The progress is the first value divided by the total, so 30.0 seconds of 120.0
                // gives 0.25; a zero total gives Infinity or NaN rather than an exception.
                val total = it.second.second
                it.first / total
            }
    }

    /**
     * ProgressIndicatorの表示状態を制御する
     *   - ローディング中はProgressIndicatorを表示する
     */
    val isNotLoading: Observable<Boolean> = demoPlayLoadUC.observeIsLoading().map { !it }

    /** The screen takes no taps while a demo is loading. */
    val uiLock: Observable<Boolean> = demoPlayLoadUC.observeIsLoading()

    /**
     * 再生位置
     */
    val positionText: Observable<NullableWrapper<String>> =
        demoPlayLoadUC.position.map { position ->
            val minutesValue = position.toInt() / 60
            // The position is cut to whole seconds before it is split, so 125.7 gives 2 minutes
            // and 5 seconds.
            val secondsValue = position.toInt() % 60
            // Pads the seconds to two digits, so 125.7 shows as "2:05".
            NullableWrapper("%d:%02d".format(minutesValue, secondsValue))
        }

    /**
     * 表示する総再生時間
     */
    val totalTimeText: Observable<String> =
        demoPlayLoadUC.observePositionUpdates()
            .map { totalTime ->
                val minutesValue = totalTime.toInt() / 60
                // Minutes are never folded into hours, so a total of 3600 seconds shows as
                // "60:00".
                val secondsValue = totalTime.toInt() % 60
                "%d:%02d".format(minutesValue, secondsValue)
            }

    /**
     * 再生、停止ボタンのアイコン
     */
    val playButtonIcon: Observable<NullableWrapper<Drawable>> =
        demoPlayLoadUC.isPlaying
            .map { isPlaying ->
                val imageResID = if (isPlaying) R.drawable.icon_pause else R.drawable.icon_play
                // Shows the pause icon while playing and the play icon while stopped; the drawable
                // may be null, so it is wrapped.
                NullableWrapper(smartDevice.getDrawable(imageResID))
            }

    /**
     * 再生状態の変更
     */
    val playStateChanges: Observable<Unit> =
        demoPlayLoadUC.isPlaying
            .filter { !it }
            .map {}

    /**
     * エラーメッセージ
     */
    val errorMessage: Observable<String> = demoPlayLoadUC.error
        .filter { it.message != null }
        .map { it.message.toString() }

    /**
     * 現在再生中のデモに対応するメインアプリ
     */
    val demoAppType: Observable<NullableWrapper<MainAppType>> = run {
        // Waits until all three sources have emitted, and then emits on every change of the demo,
        // the ready flag or the loading flag.
        Observable.combineLatest<NullableWrapper<Demo>, Boolean, Boolean, Triple<NullableWrapper<Demo>, Boolean, Boolean>>(
            currentDemo,
            demoPlayLoadUC.isReady,
            demoPlayLoadUC.observeIsLoading(),
            Function3 { demo, isReady, loading -> Triple(demo, isReady, loading) }
        )
            .filter { (_, isReady, loading) -> isReady && !loading }
            .map { (demo, _, _) ->
                val appType = demo.value?.appType ?: return@map NullableWrapper<MainAppType>(null)
                // Reached only when the demo is ready and not loading; with no current demo or no
                // app type, an empty wrapper is emitted instead.
                NullableWrapper(appType)
            }
    }
}

/** The demo's title in the app's language: Japanese, else English. */
private fun Demo.title(storage: ParameterValueStoreable): String =
    if (CommonUtility.isLocalizeTypeFour(storage)) japaneseTitle else englishTitle

/** The drawable of the resource id, from the app's resources. */
private fun SmartDevice.getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(SmartPianistApplication.getInstance(), resId)
