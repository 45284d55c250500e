/*
 * Marker event with no fields, so its type alone is the message.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

public class InfoClearEvent {
}
