/*
 * Declares an empty class with no fields or methods.
 */
package com.pelreren.lib3.view.refreshheader;

public class RefreshHeaderLottieData {
}
