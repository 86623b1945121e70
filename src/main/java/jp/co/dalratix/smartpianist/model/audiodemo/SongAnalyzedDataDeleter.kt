/*
 * Implements SongAnalyzedDataDeletable; its constructor takes a
 * _SongAnalyzedDataDeletableInternal, by default the shared ScoreCreateManager.instance.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager

class SongAnalyzedDataDeleter(scoreCreateManager: _SongAnalyzedDataDeletableInternal = ScoreCreateManager.instance)
    : SongAnalyzedDataDeletable
