package app.bralano

/**
 * The piano series a PDF score is written for.
 */
enum class PianoSeries {
    None, P, YDP, CVP, CSP, CLP, AvantGrand, Silent, TA, Other;

    companion object
}
