package jp.co.dalratix.smartpianist.scorecreator.score.envcommon
