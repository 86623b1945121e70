package app.audio3

/**
 * Analyses the recommended styles of an audio song; its callers take it as a ContextAction5.
 */
interface AnalyzeRecommendedStyleSSProtocol : ContextAction5
