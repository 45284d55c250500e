/*
 * One download step: a percent, the target file, and an optional error.
 */
package com.pelreren.base.extensions

import java.io.File

data class DownLoadResult(val percent: Int, val resultFile: File, val error: Exception? = null)
