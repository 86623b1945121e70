/*
 * Supplies the chord detail screen with the in-use state of every chord type, plus fixed titles
 * and label maps. typeUseStates follows the app state store, while the other properties are
 * single-value Observables built once at construction from the enum values and their label
 * extensions.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import io.reactivex.Observable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.simplechord.SimpleChordTemplate

class SongSettingSimpleChordDetailPresenter(appStateStore: Store<AppState>) {
    val typeUseStates: Observable<Map<SimpleChordType, Boolean>>
    val detailSettingTitle: Observable<Int>
    val templateTitle: Observable<Int>
    val templateLabelIds: Observable<Map<SimpleChordTemplate, Int>>
    val typeLabels: Observable<Map<SimpleChordType, String>>
    val typeEnabledDefaults: Observable<Map<SimpleChordType, Boolean>>

    init {
        // distinctUntilChanged runs on the raw collection, so the map is only rebuilt when the set
        // of used types changes. The map holds an entry for every chord type. For example, a state
        // using only major gives major to true and the other nine types to false.
        typeUseStates = appStateStore.observe().map { state -> state.simpleChordState.useTypes }
                .distinctUntilChanged()
                .map { useTypes ->
                    SimpleChordType.values().map { type ->
                        type to useTypes.contains(type)
                    }.toMap()
                }
        detailSettingTitle = Observable.just(R.string.LSKey_UI_DetailSetting_Title)
        templateTitle = Observable.just(R.string.LSKey_UI_Template)
        // Holds one entry per template, taken from uiKey, so there are three entries.
        templateLabelIds = Observable.just(SimpleChordTemplate.values().map { it to it.uiKey }.toMap())
        typeLabels = Observable.just(SimpleChordType.values().map { it to it.title }.toMap())
        // major と minor 以外は true
        typeEnabledDefaults = Observable.just(SimpleChordType.values()
                .map {
                    // This map is fixed and does not follow the store. For example, minor maps to
                    // false and sus4 maps to true.
                    it to (it != SimpleChordType.major && it != SimpleChordType.minor)
                }.toMap())
    }
}
