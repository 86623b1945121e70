/*
 * Holds a dotted version number as a list of non-negative integers and orders versions component
 * by component.
 */
package jp.co.dalratix.smartpianist.appmigration

class AppVersion: Comparable<AppVersion> {
    // Defaults to the current app version
    var components = parse("2.8.0.3")

    constructor(): super()
    constructor(versionName: String) {
        components = parse(versionName)
    }

    /**
     * Missing components count as 0, so 2.4 equals 2.4.0. 2.4.1 is greater than 2.4 because at
     * index 2 the difference is 1 - 0 = 1. The result is that first non-zero difference, not just
     * its sign.
     */
    override fun compareTo(other: AppVersion): Int {
        val maxDepth = Math.max(components.size, other.components.size)
        for (i in 0 until maxDepth) {
           val result = (if (components.size > i) components[i] else 0) - (if (other.components.size > i) other.components[i] else 0)
           if (result != 0) {
               return result
           }
        }
        return 0
    }

    /**
     * Joins the components with dots. Spaces trimmed by parse are not restored, so " 2. 4" formats
     * as "2.4".
     */
    fun format(): String {
        val sb = StringBuilder()
        for (index in 0 until components.size - 1) {
            sb.append(components[index].toString())
            sb.append(".")
        }
        sb.append(components[components.size - 1].toString())
        return sb.toString()
    }

    companion object {
        /** The version taken for an install that stored none: older than every migration. */
        fun createDefault(): AppVersion = AppVersion("0")

        // Splits a dotted version name into its non-negative numeric components.
        fun parse(versionName: String): List<Int> {
            val result = ArrayList<Int>()
            for (component in versionName.split(".").map { it.trim() }) {
                // toInt throws NumberFormatException for an empty or non-numeric part, such as
                // "2..0" or "2.x".
                val number = component.toInt()
                if (number < 0) {
                    throw IllegalArgumentException()
                }
                result.add(number)
            }
            return result
        }

        /**
         * Compares equal to "1.0" because compareTo pads missing components with zeros.
         */
        fun initialVersion(): AppVersion {
            return AppVersion("1.0.0.0")
        }
    }
}
