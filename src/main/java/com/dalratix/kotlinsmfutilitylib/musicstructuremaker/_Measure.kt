package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

// Measure
data class _Measure(
    var index: Long,
    var position: Long,
)
