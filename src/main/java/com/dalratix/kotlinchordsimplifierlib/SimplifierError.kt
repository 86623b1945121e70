/*
 * Errors simplify reports: a failed run, or a call made during another run.
 */
package com.dalratix.kotlinchordsimplifierlib

sealed class SimplifierError : Exception() {
    object ChordSimplifierError:SimplifierError()
    object DuringChordSimplifier:SimplifierError()
}
