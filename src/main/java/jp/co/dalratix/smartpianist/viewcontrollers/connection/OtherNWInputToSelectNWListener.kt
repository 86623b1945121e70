/*
 * Callback that passes a manually entered network, with its key and connection route, to the
 * network selection screen.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import jp.co.dalratix.smartpianist.model.global.datatype.AccessPointDataInfo

/**
 * その他ネットワーク入力選択用リスナークラス
 */
interface OtherNWInputToSelectNWListener {
    fun onOtherNetworkEntered(accessPoint: AccessPointDataInfo, networkKey: String?, connectionRoute: ConnectionRoute)
}
