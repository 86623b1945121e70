/*
 * Supplies a new Bezier built with its constructor's default values.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierDefaultInstance: () -> ResultMessage.Bezier = { ResultMessage.Bezier() }
