package jp.co.dalratix.smartpianist.scorecreator.smfdataengine.envcommon
