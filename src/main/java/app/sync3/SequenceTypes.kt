/*
 * isIncluded is false only for Csp255, Csp275 and Csp295, and true for every other type;
 * isSupported returns the same result.
 */
package app.sync3

import app.model3.InstrumentType

fun isSupported(type: InstrumentType): Boolean {
    return isIncluded(type)
}

fun isIncluded(type: InstrumentType): Boolean {
    return !((((type == InstrumentType.Csp255).let {
        it
    } || (type == InstrumentType.Csp275).let {
        it
    }).let {
        it
    } || (type == InstrumentType.Csp295).let {
        it
    }))
}
