/*
 * Holds an unbound reference to Bezier's x1 property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierX1Ref = ResultMessage.Bezier::x1
