package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific
