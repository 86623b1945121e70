package app.midi2

import app.model3.SPSize as SpSize

/**
 * The default size has both components set to zero.
 */
fun SpSize.Companion.createDefault(): SpSize = SpSize(
    0.0, 0.0
)

/**
 * The same default for callers that hand the companion in as an argument.
 */
object DefaultValues {
    fun createDefault(size: SpSize.Companion): SpSize = size.createDefault()
}
