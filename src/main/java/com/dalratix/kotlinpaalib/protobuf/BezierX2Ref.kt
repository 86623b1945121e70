/*
 * Holds an unbound reference to Bezier's x2 property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierX2Ref = ResultMessage.Bezier::x2
