/*
 * Holds an unbound reference to Bezier's staffNumber property, which works as a getter.
 */
package com.dalratix.kotlinpaalib.protobuf

internal val bezierStaffNumberRef = ResultMessage.Bezier::staffNumber
