package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting
