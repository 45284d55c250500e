package com.pelreren.client3.message.rongim;

/**
 * @desc: 切换插件事件
 */
public class PluginToggleEvent {
}
