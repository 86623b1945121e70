/*
 * Converts AudioFormat to and from its Long code; a null lookup throws.
 */
package app.mapping

import app.filter.AudioFormat

fun AudioFormat.Companion.lookupValue(code: Long): AudioFormat {
    return fromCode(code)!!
}

fun AudioFormat.toLong() = code
