/*
 * Supplies the demo repeat mode settings screen with data. It gives the fixed list of choices in
 * DemoRepeatModeValue.uiOrder along with their localized titles. It also gives the selected mode
 * as an ordinal and as a name, plus the auto start text, all taken from the app state store.
 * repeatMode and repeatModeName are set in init from one shared demo stream. distinctUntilChanged
 * stops them from emitting again when other parts of the state change.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableJust

import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue

class DemoSettingPresenter(appStateStore: Store<AppState>) {

    /**
     * リピートモードの選択肢
     */
    val repeatModes: Observable<List<DemoRepeatModeValue>> = run {
        // ObservableJust emits this one list and then completes, so the choices never change while
        // the screen is open.
        val list = DemoRepeatModeValue.uiOrder
        ObservableJust(list)
    }

    /**
     * 選択されているリピートモード
     */
    val repeatMode: Observable<Int>

    /**
     * 選択されているリピートモードの名前
     */
    val repeatModeName: Observable<String>

    /** A repeat mode with its title, as the segments show it. */
    data class RepeatModeElement(val mode: DemoRepeatModeValue, val title: String)

    /** The repeat modes with their titles, in the segments' order. */
    val repeatModeElements: Observable<List<RepeatModeElement>> =
        repeatModes.map { modes -> modes.map { RepeatModeElement(it, Localize.getMessage(it.uiTextId!!)) } }

    /** The text of the demo's auto start setting. */
    val autoStartValue: Observable<String> = appStateStore.observe()
        .map { it.demo.autoStart }
        .distinctUntilChanged()
        .map { MediaSessionCompat.W1(it) }

    /**
     * Runs after the property initializers above it, so both of these vals must be assigned here
     * before the object is used.
     */
    init {
        // 現在のデモ情報
        val demo = MediaSessionCompat.I4(
            appStateStore.observe()
                .map { it.demo }, 1
        )

        // The ordinal is the index that DemoSettingController turns back into a mode through
        // values(), so the Int goes both ways.
        repeatMode = demo
            .map { it.repeatMode.ordinal }
            .distinctUntilChanged()

        // This is the enum constant's name, not the localized title used by repeatModeElements.
        repeatModeName = demo.map { it.repeatMode.name }
            .distinctUntilChanged()
    }
}
