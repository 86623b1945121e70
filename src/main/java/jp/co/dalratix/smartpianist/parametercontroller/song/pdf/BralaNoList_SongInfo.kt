package jp.co.dalratix.smartpianist.parametercontroller.song.pdf
