package app.usecase3

import app.song.RepeatMode

/** The repeat mode after this one when the repeat button is pressed: All, Shuffle, One, then All again. */
fun getNextRepeatMode(mode: RepeatMode): RepeatMode = RepeatMode.all().let { it[(it.indexOf(mode) + 1) % it.size] }
