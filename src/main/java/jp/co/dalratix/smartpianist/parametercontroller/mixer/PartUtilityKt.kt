package jp.co.dalratix.smartpianist.parametercontroller.mixer
