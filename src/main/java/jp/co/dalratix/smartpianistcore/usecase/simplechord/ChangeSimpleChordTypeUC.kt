package jp.co.dalratix.smartpianistcore.usecase.simplechord

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType

/**
 * Usecase to change Types of Simplechord
 */
interface ChangeSimpleChordTypeUC {
    /**
     * シンプルコードのタイプ変更時に呼び出す
     * @param type Type
     * @param isOn is turn on or not
     * @return always return Completable
     */
    fun changeType(type: SimpleChordType, isOn: Boolean): Completable
}
