package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

import io.reactivex.subjects.BehaviorSubject
import jp.co.dalratix.smartpianistcore.android.NullableWrapper

/**
 * Supplies the current region as a BehaviorSubject, which replays its latest item to each new
 * subscriber. The string is wrapped because RxJava 2 subjects reject null items.
 */
interface Region {

    fun observe(): BehaviorSubject<NullableWrapper<String>>
}
