/*
 * Chooses whether input stops at once or only after all data is received.
 */
package com.dalratix.kotlinyamahawifiaudiolib

enum class StopInputMethod {
    Immediately, WaitUntilAllDataIsReceived
}
