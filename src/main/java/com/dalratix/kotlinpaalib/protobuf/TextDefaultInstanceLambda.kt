/*
 * Function object that returns a new ResultMessage.Text built with no arguments.
 */
package com.dalratix.kotlinpaalib.protobuf

private object TextDefaultInstanceLambda : () -> ResultMessage.Text {
    override fun invoke(): ResultMessage.Text = ResultMessage.Text()
}
