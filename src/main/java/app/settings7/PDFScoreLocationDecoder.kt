package app.settings7

enum class PDFScoreLocationDecoder {
    No, Yes
}
