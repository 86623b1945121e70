/*
 * Implemented by both ModelNameProvider, which asks the MIDI wrapper, and MockModelNameProvider.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

/* 機種名を返すクラスが実装すべきインターフェイス
 */
interface ModelNameProviding {
    fun getModelName(): String
}
