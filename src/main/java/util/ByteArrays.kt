package util

/**
 * Copies of byte arrays that callers keep apart from the arrays they were given.
 */
object ByteArrays {
    /**
     * A copy of bytes, or null for null.
     */
    @JvmStatic
    fun cloneBytes(bytes: ByteArray?): ByteArray? = bytes?.clone()
}
