package jp.co.dalratix.smartpianist.viewcontrollers.balance
