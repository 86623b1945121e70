/*
 * Gives each simple chord template a fixed integer index. The detail controller matches incoming
 * row numbers against it to find the chosen template.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import jp.co.dalratix.smartpianistcore.usecase.simplechord.SimpleChordTemplate

val SimpleChordTemplate.index: Int
        get() = when (this) {
            SimpleChordTemplate.majorMinor -> 0
            SimpleChordTemplate.majorMinorSeventh -> 1
            SimpleChordTemplate.withoutOnBass -> 2
        }
