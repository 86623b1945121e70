package app.holder

import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object OptionalUnwrapper : Function<ChordInfo, ObservableSource<out Any>> {

    override fun apply(element: ChordInfo): ObservableSource<out Any> {
        // A null a() selects g0 instead of wrapping a value.
        return element.a()?.let { Observable.just(it) } ?: Observable.empty<Any>()
    }
}
