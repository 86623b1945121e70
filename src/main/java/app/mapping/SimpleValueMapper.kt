/*
 * Converts Channel to and from its Long number; a null lookup throws.
 */
package app.mapping

import app.settings7.Channel

fun Channel.Companion.lookupValue(number: Long): Channel {
    return findByNumber(number)!!
}

fun Channel.toLong() = number
