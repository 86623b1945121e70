/*
 * Pairs a TextAlignment part with a Boolean flag as a value object that is compared and hashed on
 * both fields.
 */
package app.state

class PedalPart(
    val part: TextAlignment,
    val value: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PedalPart) return false

        if (part != other.part) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = part.hashCode()
        // The hash is the part hash times 31, plus 1 when the flag is true, so equal objects share
        // a hash.
        result = 31 * result + if (value) 1 else 0
        return result
    }

    override fun toString(): String {
        // The log text uses the name PedalPartAndBool.
        return "PedalPartAndBool(part=$part, value=$value)"
    }


}
