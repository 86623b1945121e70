package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Tatum

/**
 * One pair per entry of allTatums, in that order; a tatum absent from the map pairs with null, and
 * keys not in allTatums are dropped.
 */
fun Map<Tatum, *>.pairTatums(allTatums: List<Tatum>): List<Pair<Tatum,*>> {
    return allTatums.map {
        it to (this[it])
    }
}
