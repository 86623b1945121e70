/*
 * Declares a lookup from an InstrumentType to the file name of that type's database.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * インターフェース
 * 指定の InstrumentType に対応するファイル名を提供する
 */
interface DBFileNameProviding {

    fun getDBFileName(instType: InstrumentType): String

}
