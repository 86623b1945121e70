package jp.co.dalratix.smartpianist.parametercontroller.mixer

import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Style parts take indexes 0–7 and song channels 8–23. songCh01 is at 8 and songCh16 at 23.
 */
internal val allParts: List<Part>  = listOf(
        Part.styleRhythm1,
        Part.styleRhythm2,
        Part.styleBass,
        Part.styleChord1,
        Part.styleChord2,
        Part.stylePad,
        Part.stylePhrase1,
        Part.stylePhrase2,
        Part.songCh01,
        Part.songCh02,
        Part.songCh03,
        Part.songCh04,
        Part.songCh05,
        Part.songCh06,
        Part.songCh07,
        Part.songCh08,
        Part.songCh09,
        Part.songCh10,
        Part.songCh11,
        Part.songCh12,
        Part.songCh13,
        Part.songCh14,
        Part.songCh15,
        Part.songCh16 )
