/*
 * Names the view a state text is built for, selecting its hiding and prefixing rules.
 */
package com.pelreren.iehp.smart.shlib.device

enum class FromType {
    HOME, CONDITION, EXECUTE
}
