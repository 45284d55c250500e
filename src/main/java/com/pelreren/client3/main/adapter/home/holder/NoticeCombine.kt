/*
 * Pairs one required announcement with an optional second one.
 */
package com.pelreren.client3.main.adapter.home.holder

import com.pelreren.client3.main.model.NewHomePageResult

internal data class NoticeCombine(val one: NewHomePageResult.AnnoListBean, var two: NewHomePageResult.AnnoListBean?)
