/*
 * Builds all pairs of two lists, pairing each element of the first with each of the second in
 * order: [1,2] and [a,b] give (1,a),(1,b),(2,a),(2,b). crossJoin and CartesianProducts delegate
 * here.
 */
package util.lists

import kotlin.Pair

fun <A, B> List<A>.crossJoin(secondary: List<B>): List<Pair<A, B>> = cartesianProduct(
    this,
    secondary
)

fun <A, B> cartesianProduct(listA: List<A>, listB: List<B>): List<Pair<A, B>> =
    listA.fold(initial = mutableListOf<Pair<A, B>>()) { acc, x ->
        acc.addAll(
            listB.map { y ->
                Pair(
                    x,
                    y
                )
            })
        acc
    }

/**
 * The same product for callers that name the file.
 */
object CartesianProducts {
    fun cartesianProduct(listA: List<Any?>, listB: List<Any?>): List<Pair<Any?, Any?>> =
        util.lists.cartesianProduct(listA, listB)
}
