package jp.co.dalratix.smartpianist.parametercontroller.utility
