/*
 * Direction of a single PDF score page turn: forward or back.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/**
 * PDFのページめくりの指示
 */
enum class PDFScorePageTurning {
    Next,
    Previous
}
