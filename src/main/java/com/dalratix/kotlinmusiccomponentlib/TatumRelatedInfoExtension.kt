/*
 * Finds the tatum nearest a beat position in a list of TatumRelatedInfo, optionally filtered by a
 * predicate, and maps it back to its entry.
 */
package com.dalratix.kotlinmusiccomponentlib

fun List<TatumRelatedInfo>.tatum(position: Double): Tatum? {
    return tatum(position) { true }
}

fun List<TatumRelatedInfo>.tatum(position: Double, matches: (TatumRelatedInfo) -> Boolean): Tatum? {
    val count = this.size
    if (count <= 0) {
        return null
    }

    // A lone entry is returned at any distance, provided the predicate accepts it.
    if (count <= 1) {
        return this.first().takeIf(matches)?.tatum
    }

    val tatumRelatedInfos = this.filter { matches(it) }

    val prevTatumRelated = tatumRelatedInfos.lastOrNull { it.tatum.position <= position }
    val prevTatum = prevTatumRelated?.tatum

    val nextTatumRelation = tatumRelatedInfos.firstOrNull { it.tatum.position >= position }
    val nextTatum = nextTatumRelation?.tatum

    return if (prevTatum != null && nextTatum != null) {
        // Ties favour the earlier tatum: with tatums at 1.0 and 1.5, position 1.25 yields 1.0.
        if (prevTatum.distance(position) > nextTatum.distance(position)) {
            nextTatum
        } else {
            prevTatum
        }
    }
    else {
        prevTatum ?: nextTatum
    }
}

internal fun List<TatumRelatedInfo>.info(position: Double): TatumRelatedInfo? {
    val tatum = this.tatum(position) ?: return null
    // The tatum's index doubles as the list index, so each entry must sit at that index.
    return this@info[tatum.index.toInt()]
}
