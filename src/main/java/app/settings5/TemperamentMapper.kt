/*
 * Maps a stored index from 0 to 9 to a Temperament.
 */
package app.settings5

import app.settings7.Temperament

fun Temperament.Finder.temperamentFromIndex(index: Long): Temperament =
    when (index) {
        0L -> Temperament.Equal
        1L -> Temperament.PureMajor
        2L -> Temperament.PureMiner
        3L -> Temperament.Pythagorean
        4L -> Temperament.MeanTone
        5L -> Temperament.Werckmeister
        6L -> Temperament.Kirnberger
        7L -> Temperament.Arabic1
        8L -> Temperament.Arabic2
        // Indices 0 and 9, and any index outside 0 to 9, all give Equal.
        9L -> Temperament.Equal
        else -> Temperament.Equal
    }
