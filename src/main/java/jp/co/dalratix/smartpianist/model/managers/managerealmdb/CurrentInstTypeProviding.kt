/*
 * Declares a query for the active InstrumentType; DBManagerProvider answers with the type last
 * set, or cnp before any switch.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * インターフェイス
 * 現在の InstrumentType を提供する
 */
interface CurrentInstTypeProviding {

    fun getCurrentInstType(): InstrumentType

}
