/*
 * Major or minor mode; the empty companion gives extension factories such as fromMahaKeyType a
 * receiver.
 */
package com.dalratix.kotlinmusiccomponentlib

enum class KeyType {
    Major,
    Minor;

    companion object
}
