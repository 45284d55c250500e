package com.pelreren.client3.aop;

/**
 * 埋点切面
 */
public class BuriedPointAspect {
}
