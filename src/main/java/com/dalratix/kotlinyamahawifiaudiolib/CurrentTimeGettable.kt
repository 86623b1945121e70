/*
 * Declares a read-only Long handle, ref, that implementations expose.
 */
package com.dalratix.kotlinyamahawifiaudiolib

interface CurrentTimeGettable {
    val ref: Long
}
