package app.holder

import ze.k_2

fun k_2<ChordInfo>.flatMapNonNull(): k_2<Any> {
    // Elements whose a() is null take the g0 branch in OptionalUnwrapper.
    return k0(OptionalUnwrapper)
}
