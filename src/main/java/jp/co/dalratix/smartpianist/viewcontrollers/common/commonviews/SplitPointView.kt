package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

val defaultValueLabelStringProvider = { value: Int ->
    val scaleTable = listOf("-2", "-1", " 0", " 1", " 2", " 3", " 4", " 5", " 6", " 7" ," 8")
    val key = when(OctaveNote.fromRawValue(value % 12)!!){
        OctaveNote.KeyC -> "C"
        OctaveNote.KeyC_sharp -> "C♯"
        OctaveNote.KeyD -> "D"
        OctaveNote.KeyE_flat -> "E♭"
        OctaveNote.KeyE -> "E"
        OctaveNote.KeyF -> "F"
        OctaveNote.KeyF_sharp -> "F♯"
        OctaveNote.KeyG -> "G"
        OctaveNote.KeyA_flat -> "A♭"
        OctaveNote.KeyA -> "A"
        OctaveNote.KeyB_flat -> "B♭"
        OctaveNote.KeyB -> "B"
    }
    val o = value / 12
    String.format("%s%s", key, scaleTable[o])
}
