/*
 * Holds an unbound reference to Bezier's shiftY property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierShiftYRef = ResultMessage.Bezier::shiftY
