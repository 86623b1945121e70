package jp.co.dalratix.smartpianistcore.usecase.simplechord

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode

/**
 * Usecase to change Mode of SimpleChord
 */
interface ChangeSimpleChordModeUC {
    /**
     * シンプルコードのモード変更時に呼び出す
     * @param mode Mode
     * @return always return Completable
     */
    fun changeMode(mode: SimpleChordMode): Completable
}
