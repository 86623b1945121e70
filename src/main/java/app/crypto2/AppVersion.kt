package app.crypto2

class AppVersion(var versionString: String, var buildNumberString : String) : Comparable<AppVersion>{

    val fullVersion : String

    init{
        // Exactly three parts must parse as Long, e.g. "1.0.0" passes and "1.0" throws
        // AssertionError.
        if (versionString.split(".").mapNotNull { it.toLongOrNull() }.count() != 3) throw AssertionError()
        if (buildNumberString.toLongOrNull() == null) throw AssertionError()

        fullVersion = "$versionString.$buildNumberString"
    }

    companion object {
        fun parse(string : String) : AppVersion? {
            // Empty segments are dropped, so "1.0.0.0." still yields four parts.
            val parameters = string.split(".").filter { it != "" }
            if(parameters.count{it.toLongOrNull() != null} != 4 || parameters.last().toLongOrNull() == null)
                return null

            return AppVersion(parameters.dropLast(1).joinToString("."), parameters.last())
        }

        fun parseOrThrow(value: String): AppVersion {
            // Fails with an AssertionError whose message states that four period-separated numbers
            // are required.
            return parse(value) ?: throw AssertionError("ピリオドで区切られた4つの数字形式である必要があります。")
        }

        val DEFAULT_VERSION = parseOrThrow("1.0.0.0")
    }

    override fun compareTo(other: AppVersion): Int {
        // The values differ at this point, so >= acts as >, and compareTo only ever returns -1, 0
        // or 1.
        if (major != other.major) return if (this.major >= other.major) 1 else -1
        if (minor != other.minor) return if (this.minor >= other.minor) 1 else -1
        if (patch != other.patch) return if (this.patch >= other.patch) 1 else -1
        if (buildNumber != other.buildNumber) return if (this.buildNumber >= other.buildNumber) 1 else -1
        return 0
    }

    val buildNumber: Long
        get() = buildNumberString.toLong()

    /**
     * major, minor and patch re-split versionString on every access rather than caching the parts.
     */
    val major: Long
        get() = versionString.split(".").mapNotNull { it.toLongOrNull() }[0]

    val minor: Long
        get() = versionString.split(".").mapNotNull { it.toLongOrNull() }[1]

    val patch: Long
        get() = versionString.split(".").mapNotNull { it.toLongOrNull() }[2]

    fun copy(versionString: String = this.versionString, buildNumberString: String = this.buildNumberString) : AppVersion{
        return AppVersion(versionString, buildNumberString)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false

        if (versionString != other.versionString) return false
        if (buildNumberString != other.buildNumberString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = versionString.hashCode()
        result = 31 * result + buildNumberString.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppVersion(versionString=$versionString, buildNumberString=$buildNumberString)"
    }


}
