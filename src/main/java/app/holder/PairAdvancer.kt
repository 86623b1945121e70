/*
 * A scan step that shifts the window, so (a, b) with c gives (b, c).
 */
package app.holder

import io.reactivex.functions.BiFunction

internal object PairAdvancer : BiFunction<Pair<Any, Any>, Any, Pair<Any, Any>> {

    override fun apply(pair: Pair<Any, Any>, newValue: Any): Pair<Any, Any> =
        pair.second to newValue
}
