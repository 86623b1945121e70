/*
 * Holds an unbound reference to Bezier's y4 property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierY4Ref = ResultMessage.Bezier::y4
