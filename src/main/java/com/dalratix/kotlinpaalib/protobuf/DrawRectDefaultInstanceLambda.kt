/*
 * Returns a new DrawRect built with no arguments on every invocation.
 */
package com.dalratix.kotlinpaalib.protobuf

internal object DrawRectDefaultInstanceLambda : Function0<ResultMessage.DrawRect> {
    override fun invoke(): ResultMessage.DrawRect {
        return ResultMessage.DrawRect()
    }
}
