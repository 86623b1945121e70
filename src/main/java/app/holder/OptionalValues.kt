package app.holder

import io.reactivex.Observable

fun Observable<ChordInfo>.flatMapNonNull(): Observable<Any> {
    // Elements whose a() is null take the g0 branch in OptionalUnwrapper.
    return flatMap(OptionalUnwrapper)
}
