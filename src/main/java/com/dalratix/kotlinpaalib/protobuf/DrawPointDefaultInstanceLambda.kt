/*
 * Returns a new DrawPoint built with no arguments on every invocation.
 */
package com.dalratix.kotlinpaalib.protobuf

internal object DrawPointDefaultInstanceLambda : Function0<ResultMessage.DrawPoint> {
    override fun invoke(): ResultMessage.DrawPoint {
        return ResultMessage.DrawPoint()
    }
}
