/*
 * Pairs each listed tatum, in list order, with its map value or null.
 */
package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Tatum

fun <V> Map<Tatum, V>.pairTatums(allTatums: List<Tatum>): List<Pair<Tatum, V?>> {
    return allTatums.map {
        it to (this[it])
    }
}
