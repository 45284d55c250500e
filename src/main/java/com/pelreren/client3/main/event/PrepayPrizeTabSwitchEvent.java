/*
 * An empty event type with no fields, so only its class carries meaning.
 */
package com.pelreren.client3.main.event;

public class PrepayPrizeTabSwitchEvent {

    /**
     * 切换到订阅享优惠tab事件
     */
}
