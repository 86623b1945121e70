/*
 * Holds the drawing details of one staff as five lists: images, lines, texts, tuplets and ties.
 * Callers build it through from(), which copies each element. The init block then copies every
 * element again, so the stored lists hold the results of copy() rather than the caller's own
 * elements.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinpaalib.scoreDrawData.ScoreImage
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreLine
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreText
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTie
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreTuplet

/**
 * The constructor is private, so outside code builds instances through from(). The backing fields
 * are vars so that init can replace them with the copied lists.
 */
data class ScoreDrawStaffDetail private constructor(
    private var _images: List<ScoreImage>,
    private var _lines: List<ScoreLine>,
    private var _texts: List<ScoreText>,
    private var _tuplets: List<ScoreTuplet>,
    private var _ties: List<ScoreTie>,
) {

    init {
        // 渡されたリストの各要素をコピーして保持する
        this._images = _images.map { it.copy() }
        this._lines = _lines.map { it.copy() }
        this._texts = _texts.map { it.copy() }
        this._tuplets = _tuplets.map { it.copy() }
        this._ties = _ties.map { it.copy() }
    }

    /**
     * The getters return the stored lists as read-only List. Because the fields are private,
     * nothing outside this class can reassign them.
     */
    val images get() = _images
    val lines get() = _lines
    val texts get() = _texts
    val ties get() = _ties
    val tuplets get() = _tuplets

    companion object {
        /**
         * 各要素をコピーしたリストからScoreDrawStaffDetailを作る。
         */
        fun from(
            images: List<ScoreImage>,
            lines: List<ScoreLine>,
            texts: List<ScoreText>,
            tuplets: List<ScoreTuplet>,
            ties: List<ScoreTie>
        ): ScoreDrawStaffDetail {
            return ScoreDrawStaffDetail(
                _images = images.map { it.copy() },
                _lines = lines.map { it.copy() },
                _texts = texts.map { it.copy() },
                _tuplets = tuplets.map { it.copy() },
                _ties = ties.map { it.copy() }
            )
        }
    }
}
