/*
 * Contract for a state container that is read through current, watched through observe and changed
 * through update. update2 turns a block that edits an InOutWrapper into such an update.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.store

import io.reactivex.Completable
import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.android.InOutWrapper

interface StoreType<SType> {
    fun observe(): Observable<SType>
    fun update(updateFunction: (SType) -> SType): Completable
    val current: SType
}

fun <StateType> StoreType<StateType>.update2(block: InOutWrapper<StateType>.() -> Unit): Completable {
    return update { p1 ->
        InOutWrapper(p1).apply { block() }.value
    }
}
