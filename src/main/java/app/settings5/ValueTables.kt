/*
 * Looks up the value for a stored index in the fine or coarse table, and reports through
 * Preconditions.require and returns 0.0 when no row matches.
 */
package app.settings5

import app.util.Preconditions

/**
 * The lookups sit on the companion Lookup, so callers reach them as ValueTables.lookupFine and
 * ValueTables.lookupCoarse.
 */
sealed class ValueTables {
    companion object Lookup {
        /**
         * index に一致する oldValue の値を返す。
         * 見つからない場合は想定外として 0.0 を返す。
         */
        fun lookupFine(index: Int): Double =
            fineTable
                .firstOrNull { it.oldValue == index }
                ?.core
                ?: run {
                    Preconditions.require(
                        false,
                        "想定外@Repository"
                    )
                    0.0
                }

        /**
         * This is the same search as lookupFine; when several rows share an oldValue, the first
         * one wins.
         */
        fun lookupCoarse(index: Int): Double =
            coarseTable
                .firstOrNull { it.oldValue == index }
                ?.core
                ?: run {
                    Preconditions.require(
                        false,
                        "想定外@Repository"
                    )
                    0.0
                }
    }
}
