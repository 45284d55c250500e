/*
 * Names the native ABIs the loader can tell apart, with checksums for two of them, and sorts them
 * into arm, x86 and 64-bit families.
 */
package com.pelreren.client3.main

enum class AbiType(val abiName: String, val md5: String = "") {
    ABI_UN_KNOW("un_know"),
    ARMEABI("armeabi"),
    ARMEABI_V7A("armeabi-v7a", "7DD2EA59E874AAB2B517F76D0CD63D53"),
    X86("x86"),
    ARM64_V8A("arm64-v8a", "188ECE0F9EEEEAD0A661996ACB441BDE"),
    X86_64("x86_64");


    fun isValid(): Boolean {
        return this != ABI_UN_KNOW
    }

    /**
     * Relies on declaration order: only ARM64_V8A and X86_64 come after X86.
     */
    fun is64Type(): Boolean {
        return ordinal > X86.ordinal
    }

    fun isArmType(): Boolean {
        return this == ARMEABI || this == ARM64_V8A || this == ARMEABI_V7A
    }

    fun isX86Type(): Boolean {
        return this == X86 || this == X86_64
    }

    fun isArm(): Boolean = this == ARMEABI

    fun isArm7(): Boolean = this == ARMEABI_V7A

    fun isArm64(): Boolean = this == ARM64_V8A

}
