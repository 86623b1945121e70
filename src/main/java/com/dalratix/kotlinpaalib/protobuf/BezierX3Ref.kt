/*
 * Holds an unbound reference to Bezier's x3 property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierX3Ref = ResultMessage.Bezier::x3
