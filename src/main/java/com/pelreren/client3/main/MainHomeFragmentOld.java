/*
 * Declares an empty public class with no fields, methods or supertype other than Object.
 */
package com.pelreren.client3.main;

public class MainHomeFragmentOld {}
