package jp.co.dalratix.smartpianist.viewcontrollers.utility.transpose
