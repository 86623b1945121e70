/*
 * Tells from app state whether play activity makes the instrument busy.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

interface VariousPlayStatusForDemo {
    fun isBusy(state: AppState): Boolean
}
