package jp.co.dalratix.smartpianist.model.audiodemo

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager

/**
 * Defaults to the ScoreCreateManager singleton, which must implement
 * _SongAnalyzedDataDeletable.
 */
class SongAnalyzedDataDeleter(scoreCreateManager: _SongAnalyzedDataDeletable = ScoreCreateManager.instance)
    : SongAnalyzedDataDeletable
