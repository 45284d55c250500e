/*
 * Adds no fields to BaseResultModel and gives a distinct response type whose callers read only the
 * base fields.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

public class IsBelaudeResult extends BaseResultModel {
}
