package com.dalratix.kotlinmusiccomponentlib

/**
 * シャープまたはフラットの指定。
 * 自然音(none)の値はない。
 */
enum class SingleAccidental {
    /**
     * A natural cannot be represented by this type.
     */
    Sharp, Flat;

    // MARK: init
    companion object
}
