/*
 * Shared cell heights: base works out to 48, expanded to 72, and default equals base.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c

const val baseHeight = 52.0f - 2.0f * 2
const val expandedHeight = 2.0f * 2 + baseHeight + 20.0f
const val defaultHeight = baseHeight
