/*
 * Declares two constants, EqualTo and Contains, naming comparison kinds.
 */
package com.dalratix.kotlinmusiclibrarylib

enum class ComparisonType {
    EqualTo,
    Contains
}
