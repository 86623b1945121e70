/*
 * Holds an unbound reference to Bezier's y1 property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierY1Ref = ResultMessage.Bezier::y1
