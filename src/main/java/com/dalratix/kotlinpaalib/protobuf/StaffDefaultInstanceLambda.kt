/*
 * Function object that returns a new ResultMessage.Staff built with no arguments.
 */
package com.dalratix.kotlinpaalib.protobuf

private object StaffDefaultInstanceLambda : () -> ResultMessage.Staff {
    override fun invoke() = ResultMessage.Staff()
}
