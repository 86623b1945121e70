package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c
