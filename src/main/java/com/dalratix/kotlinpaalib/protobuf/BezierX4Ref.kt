/*
 * Holds an unbound reference to Bezier's x4 property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierX4Ref = ResultMessage.Bezier::x4
