package com.pelreren.jzzlib

/**
 * Pairing modes; GMake sends a request only for TCP.
 */
enum class PairType {
    TCP,
    UDP
}
