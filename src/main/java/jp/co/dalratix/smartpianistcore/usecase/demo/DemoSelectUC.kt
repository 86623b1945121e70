package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

/**
 * A null demo may be passed to select; both calls report completion or failure asynchronously.
 */
interface DemoSelectUC {
    fun select(demo: Demo?): Completable
    fun next(): Completable

    /** The next demo under the name some callers select it. */
    fun selectNext(): Completable = next()
}
