/*
 * Supplies a new BeatLine built with its constructor's default values.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val beatLineDefaultInstance: () -> ResultMessage.BeatLine = { ResultMessage.BeatLine() }
