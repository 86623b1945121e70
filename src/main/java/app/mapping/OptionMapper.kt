/*
 * Converts Sign to and from its Long value; a null lookup throws.
 */
package app.mapping

import app.settings7.Sign

fun Sign.Companion.lookupValue(value: Long): Sign {
    return fromValue(value)!!
}

fun Sign.toLong() = value
