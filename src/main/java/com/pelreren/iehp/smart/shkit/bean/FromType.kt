/*
 * Three fixed constants, HOME, CONDITION and EXECUTE, with no extra data attached.
 */
package com.pelreren.iehp.smart.shkit.bean

enum class FromType{
    HOME, CONDITION, EXECUTE//首页，添加条件，执行动作
}
