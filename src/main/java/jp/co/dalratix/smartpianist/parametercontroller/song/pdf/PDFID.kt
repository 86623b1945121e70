package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/** A PDF score's id: the key its favourite flag is stored under (PDFFavoriteStore). */
data class PDFID(val id: String)
