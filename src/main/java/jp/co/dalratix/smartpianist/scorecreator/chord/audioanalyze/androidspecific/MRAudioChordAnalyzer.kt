package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific
