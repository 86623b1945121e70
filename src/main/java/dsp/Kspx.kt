package dsp

/**
 * The key-shift processor that the time stretcher uses, reached by the native side through its
 * reference.
 */
interface Kspx {
    val ref: Long
}
