package jp.co.dalratix.smartpianist.viewcontrollers.utility.system
