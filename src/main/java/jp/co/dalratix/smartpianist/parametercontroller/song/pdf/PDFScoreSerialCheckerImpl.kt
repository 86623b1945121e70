package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/**
 * The serial checker the PDF score serial check screen holds (PDFScoreSerialChecker declares no
 * members).
 */
class PDFScoreSerialCheckerImpl : PDFScoreSerialChecker
