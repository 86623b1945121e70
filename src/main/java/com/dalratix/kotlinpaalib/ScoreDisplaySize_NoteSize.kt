/*
 * Maps each ScoreDisplaySize to the protobuf NoteSize of the same rank, one to one.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinpaalib.protobuf.NoteSize

val ScoreDisplaySize.noteSize: NoteSize
    get() {
        // Exhaustive without an else branch, so a new size fails to compile until it is mapped
        // here.
        return when(this) {
            ScoreDisplaySize.Minimam ->  return NoteSize.MINIMUM
            ScoreDisplaySize.Less ->  return NoteSize.LESS
            ScoreDisplaySize.Normal ->  return NoteSize.NORMAL
            ScoreDisplaySize.Greater ->  return NoteSize.GREATER
            ScoreDisplaySize.Maximum ->  return NoteSize.MAXIMUM

        }
    }
