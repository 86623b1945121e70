/*
 * Quantize grid choices, each size in a Triple and a Plain form.
 */
package com.dalratix.kotlinsmfutilitylib

/**
 * QuantizeConfigでグリッドを指定する時につかいます。
 */
enum class ScoreQuantizeGrid {
    Triple32, Plain32, Triple16, Plain16, Triple8, Plain8, Triple4, Plain4
}
