/*
 * Distinguishes major from minor keys with two entries and no raw value.
 */
package com.dalratix.kotlinmusiccomponentlib.Maha

enum class MahaKeyType {
    Major,
    Minor
}
