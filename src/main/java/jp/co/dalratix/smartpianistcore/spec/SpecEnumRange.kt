/*
 * Holds a list of allowed values and a default, and bases equality and hashing on both, so equal
 * ranges hash alike.
 */
package jp.co.dalratix.smartpianistcore.spec

class SpecEnumRange<T>(
        val values: List<T>,
        val defaultValue: T
) {
    override fun toString(): String {
        return "SpecEnumRange(values=$values, default=$defaultValue)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecEnumRange<*>) return false
        if (values != other.values) return false
        if (defaultValue != other.defaultValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = values.hashCode()
        // A null default adds 0, so a nullable T still gets a hash.
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        return result
    }
}
