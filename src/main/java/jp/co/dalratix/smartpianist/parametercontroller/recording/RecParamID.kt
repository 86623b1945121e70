/*
 * Lists the recording parameters as contiguous blocks of ordinals, with selectStyle last: keyboard
 * voice numbers, song channel and style voice numbers, the recExistCh and recPartCh channels, and
 * the keyboard, song channel and style parts. getCategory and getKind check which block an ordinal
 * falls in. getKindIndex subtracts the block's first ordinal to give the position inside the
 * block. getPartValue maps the keyboard and style parts to RecPartCh1Value. All four depend on
 * declaration order, so inserting or moving an entry shifts every range below.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.spec.RecPartCh1Value

/**
 * The ranges in the functions below run from each block's first entry to its last, so a new entry
 * must go inside its matching block.
 */
enum class RecParamID {
    voiceNumMain,
    voiceNumLayer,
    voiceNumLeft,
    /**
     * voiceNumSongCh1 to voiceNumSongCh16 take ordinals 3 to 18, right after the three keyboard
     * voices at 0 to 2.
     */
    voiceNumSongCh1,
    voiceNumSongCh2,
    voiceNumSongCh3,
    voiceNumSongCh4,
    voiceNumSongCh5,
    voiceNumSongCh6,
    voiceNumSongCh7,
    voiceNumSongCh8,
    voiceNumSongCh9,
    voiceNumSongCh10,
    voiceNumSongCh11,
    voiceNumSongCh12,
    voiceNumSongCh13,
    voiceNumSongCh14,
    voiceNumSongCh15,
    voiceNumSongCh16,
    /**
     * The eight style voice numbers take ordinals 19 to 26.
     */
    voiceNumStyleRhythm1,
    voiceNumStyleRhythm2,
    voiceNumStyleBass,
    voiceNumStyleChord1,
    voiceNumStyleChord2,
    voiceNumStylePad,
    voiceNumStylePhrase1,
    voiceNumStylePhrase2,
    /**
     * recExistCh1 to recExistCh16 take ordinals 27 to 42, so getKindIndex gives 0 to 15 for them.
     */
    recExistCh1,
    recExistCh2,
    recExistCh3,
    recExistCh4,
    recExistCh5,
    recExistCh6,
    recExistCh7,
    recExistCh8,
    recExistCh9,
    recExistCh10,
    recExistCh11,
    recExistCh12,
    recExistCh13,
    recExistCh14,
    recExistCh15,
    recExistCh16,
    /**
     * recPartCh1 to recPartCh16 take ordinals 43 to 58.
     */
    recPartCh1,
    recPartCh2,
    recPartCh3,
    recPartCh4,
    recPartCh5,
    recPartCh6,
    recPartCh7,
    recPartCh8,
    recPartCh9,
    recPartCh10,
    recPartCh11,
    recPartCh12,
    recPartCh13,
    recPartCh14,
    recPartCh15,
    recPartCh16,
    /**
     * partMain, partLayer and partLeft take ordinals 59 to 61 and belong to the voice category,
     * like voiceNumMain to voiceNumLeft.
     */
    partMain,
    partLayer,
    partLeft,
    /**
     * partSongCh1 to partSongCh16 take ordinals 62 to 77; getPartValue returns null for them.
     */
    partSongCh1,
    partSongCh2,
    partSongCh3,
    partSongCh4,
    partSongCh5,
    partSongCh6,
    partSongCh7,
    partSongCh8,
    partSongCh9,
    partSongCh10,
    partSongCh11,
    partSongCh12,
    partSongCh13,
    partSongCh14,
    partSongCh15,
    partSongCh16,
    /**
     * The style parts take ordinals 78 to 85 and are, with the keyboard parts, the only entries
     * getPartValue maps.
     */
    partStyleRhythm1,
    partStyleRhythm2,
    partStyleBass,
    partStyleChord1,
    partStyleChord2,
    partStylePad,
    partStylePhrase1,
    partStylePhrase2,

    // Extra
    selectStyle;

    //============================================================
    // region internal property
    //============================================================

    /**
     * The index.
     */
    val index: Int = ordinal

    /**
     * The RecCategory.
     */
    fun getCategory(): RecCategory = when (index) {
        in voiceNumMain.index..voiceNumLeft.index,
        in partMain.index..partLeft.index -> RecCategory.voice
        in voiceNumSongCh1.index..voiceNumSongCh16.index,
        in recExistCh1.index..recExistCh16.index,
        in recPartCh1.index..recPartCh16.index,
        in partSongCh1.index..partSongCh16.index -> RecCategory.song
        in voiceNumStyleRhythm1.index..voiceNumStylePhrase2.index,
        in partStyleRhythm1.index..partStylePhrase2.index,
        selectStyle.index -> RecCategory.style
        else -> RecCategory.song
    }

    /**
     * The RecParamKind.
     */
    fun getKind(): RecParamKind = when (index) {
        in voiceNumMain.index..voiceNumLeft.index -> RecParamKind.voiceNum
        in voiceNumSongCh1.index..voiceNumSongCh16.index -> RecParamKind.voiceNumSongCh
        in voiceNumStyleRhythm1.index..voiceNumStylePhrase2.index -> RecParamKind.voiceNumStyleCh
        in recExistCh1.index..recExistCh16.index -> RecParamKind.recExistCh
        in recPartCh1.index..recPartCh16.index -> RecParamKind.recPartCh
        in partMain.index..partLeft.index -> RecParamKind.part
        in partSongCh1.index..partSongCh16.index -> RecParamKind.partSongCh
        in partStyleRhythm1.index..partStylePhrase2.index -> RecParamKind.partStyleCh
        // selectStyle forms a kind of its own and counts as style in getCategory; getKindIndex
        // gives it 0 through its else branch.
        selectStyle.index -> RecParamKind.selectStyle
        else -> RecParamKind.other
    }

    /**
     * The index of RecParamKind.
     */
    fun getKindIndex(): Int = when (getKind()) {
        // Each branch subtracts the first ordinal of its block. For example, voiceNumSongCh5 is
        // ordinal 7, and 7 minus 3 gives 4, the zero-based channel.
        RecParamKind.voiceNum -> index - voiceNumMain.index
        RecParamKind.voiceNumSongCh -> index - voiceNumSongCh1.index
        RecParamKind.voiceNumStyleCh -> index - voiceNumStyleRhythm1.index
        RecParamKind.recExistCh -> index - recExistCh1.index
        RecParamKind.recPartCh -> index - recPartCh1.index
        // Example: partLayer is ordinal 60, and 60 minus 59 gives 1.
        RecParamKind.part -> index - partMain.index
        RecParamKind.partSongCh -> index - partSongCh1.index
        // Example: partStylePad is ordinal 84, and 84 minus 78 gives 6.
        RecParamKind.partStyleCh -> index - partStyleRhythm1.index
        else -> 0
    }

    /**
     * The RecPartCh1Value.
     */
    fun getPartValue(): RecPartCh1Value? = when (index) {
        // Only the three keyboard parts and the eight style parts have a value; song channel
        // parts, voice numbers, the channel flags and selectStyle get null.
        partMain.index -> RecPartCh1Value.KeyboardPartMain
        partLayer.index -> RecPartCh1Value.KeyboardPartLayer
        partLeft.index -> RecPartCh1Value.KeyboardPartLeft
        partStyleRhythm1.index -> RecPartCh1Value.StyleRhythm1
        partStyleRhythm2.index -> RecPartCh1Value.StyleRhythm2
        partStyleBass.index -> RecPartCh1Value.StyleBass
        partStyleChord1.index -> RecPartCh1Value.StyleChord1
        partStyleChord2.index -> RecPartCh1Value.StyleChord2
        partStylePad.index -> RecPartCh1Value.StylePad
        partStylePhrase1.index -> RecPartCh1Value.StylePhrase1
        // partStylePhrase2 is the last mapped entry; the selectStyle entry after it falls to null.
        partStylePhrase2.index -> RecPartCh1Value.StylePhrase2
        else -> null
    }

    // ============================================================
    // endregion internal property
    // ============================================================

    // ============================================================
    // companion object
    // ============================================================
    companion object
}
