/*
 * Narrows a base demo list by app state and an optional region.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

interface DemoFilter {
    fun filterDemos(state: AppState, region: String?, baseDemos: List<Demo>): List<Demo>
}
