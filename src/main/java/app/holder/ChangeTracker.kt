package app.holder

import ze.k_2

fun k_2<Any>.emitChanges(
    initialValue: Any
): k_2<Pair<Any, Any>> {
    // The seed repeats initialValue, so the first change starts from it.
    val initialChange = initialValue to initialValue

    return H0(initialChange, PairAdvancer).L0(1)
}
