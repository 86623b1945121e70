/*
 * Holds a snapshot of progress and optional style candidates, created only through from.
 */
package com.dalratix.kotlinstylerecommenderlib

import com.dalratix.kotlinutilitylib.Ratio

data class StyleRecommenderResult private constructor(
    private var _progress: Ratio,
    private var _styles: List<StyleCandidate>?
) {
    // Keep own copies of the progress and the list passed in
    init {
        _progress = _progress.copy()
        _styles = _styles?.toList()
    }

    companion object {
        /**
         * Copies progress and each candidate before the constructor copies again, so the result
         * shares no list or candidate object with the caller.
         */
        fun from(progress: Ratio, styles: List<StyleCandidate>?): StyleRecommenderResult =
            StyleRecommenderResult(
                progress.copy(), styles?.map { it.copy() }
            )
    }

    val progress: Ratio
        get() = _progress

    val styles: List<StyleCandidate>?
        get() = _styles
}
