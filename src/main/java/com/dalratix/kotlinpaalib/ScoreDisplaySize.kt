/*
 * Lists five note sizes a score can be shown at, smallest first.
 */
package com.dalratix.kotlinpaalib

/**
 * スコア表示サイズ
 */
enum class ScoreDisplaySize {
    Minimam,
    Less,
    Normal,
    Greater,
    Maximum,
}
