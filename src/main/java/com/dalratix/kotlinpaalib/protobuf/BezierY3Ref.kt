/*
 * Holds an unbound reference to Bezier's y3 property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierY3Ref = ResultMessage.Bezier::y3
