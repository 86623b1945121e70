/*
 * Chooses how a tie is drawn; ScoreTie.from requires one curve for Stroke and two for Fill.
 */
package com.dalratix.kotlinpaalib.scoreDrawData

enum class ScoreTieDrawType {
    Stroke,
    Fill
}
