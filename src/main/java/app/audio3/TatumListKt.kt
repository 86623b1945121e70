/*
 * Maps each tatum entry of a MusicStructure to a CorrectBalineInputElement, throwing
 * AssertionError when feature or featureMSLS is null.
 */
package app.audio3

import com.dalratix.kotlinaccellib.CorrectBalineInputElement
import com.dalratix.kotlinmusiccomponentlib.MusicStructure

fun MusicStructure.toBalineInputs(): List<CorrectBalineInputElement> =
    this.tatumRelatedInfoSequence.map {
        CorrectBalineInputElement.from(
            it.tatum,
            it.feature ?: throw AssertionError(),
            it.featureMSLS ?: throw AssertionError()
        )
    }.toList()
