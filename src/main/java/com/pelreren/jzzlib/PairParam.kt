package com.pelreren.jzzlib

/**
 * Holds the network name and password that GMake posts to the device, plus the pairing mode.
 */
data class PairParam(val pairType:PairType,val ssid:String,val pwd:String)
