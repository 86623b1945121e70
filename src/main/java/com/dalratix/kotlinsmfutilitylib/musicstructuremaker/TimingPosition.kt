package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

/**
 * The time of a tatum, as [TickToTiming.timing] gives it for a tick; tatums are keyed by it while
 * the music structure is built.
 */
typealias TimingPosition = Double

/**
 * The index of a tatum in the list of tatums, counted from the first one.
 */
typealias TatumArrayIndex = Long
