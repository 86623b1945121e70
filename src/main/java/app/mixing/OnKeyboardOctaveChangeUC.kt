package app.mixing

/** Keeps the keyboard octave in the store as the instrument reports it; it works from its construction on. */
interface OnKeyboardOctaveChangeUC
