/*
 * Decodes a Long type code: 0 gives Major, 1 gives Minor, and any other value throws
 * AssertionError.
 */
package com.dalratix.kotlinmusiccomponentlib

fun KeyType.Companion.fromMahaKeyType(mahaKeyType: Long): KeyType {
    return when (mahaKeyType) {
        0L -> KeyType.Major
        1L -> KeyType.Minor
        else -> throw AssertionError("")
    }
}
