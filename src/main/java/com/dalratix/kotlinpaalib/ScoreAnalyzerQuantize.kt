/*
 * Lists the quantize grids a caller can pick, from finest to coarsest, each plain or triplet.
 */
package com.dalratix.kotlinpaalib

/**
 * 解析クォンタイズ
 */
enum class ScoreAnalyzerQuantize {
    T32triplet,
    T32,
    T16triplet,
    T16,
    T8triplet,
    T8,
    T4triplet,
    T4,
}
