/*
 * Two step directions, back (prev) or forward (next).
 */
package jp.co.dalratix.smartpianist.parametercontroller.piano

enum class PianoParameterDirection {
    prev,
    next;
}
