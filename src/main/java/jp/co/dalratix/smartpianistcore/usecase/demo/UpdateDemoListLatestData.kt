package jp.co.dalratix.smartpianistcore.usecase.demo

import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

// combineLatestの結果をまとめる型。
internal data class UpdateDemoListLatestData(
    /**
     * appStateStore
     */
    var currentAppState: AppState,
    /**
     * region
     */
    var currentRegion: NullableWrapper<String>,
    /**
     * demoRepository.getAll()
     */
    var allDemoRepository: List<Demo>
)
