/*
 * Fixes BaseListFragment's result type to BaseResult wrapping a nullable list.
 */
package com.pelreren.base.list

import com.pelreren.base.extensions.BaseResult

abstract class SimpleListFragment<T> : BaseListFragment<T, BaseResult<List<T>?>>()
