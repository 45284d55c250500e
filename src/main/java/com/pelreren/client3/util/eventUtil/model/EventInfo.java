/*
 * Holds an event name, plus a source string and a string filter map that callers assign directly.
 */
package com.pelreren.client3.util.eventUtil.model;

import java.util.HashMap;

public class EventInfo {
    public String eventName;
    public String source;
    public HashMap<String, String> filter;

    public EventInfo(String eventName) {
        this.eventName = eventName;
    }
}
