package jp.co.dalratix.smartpianist.model.audiodemo

/**
 * What deletes a song's analysed data (ScoreCreateManager); SongAnalyzedDataDeleter is built on it.
 */
interface _SongAnalyzedDataDeletableInternal
