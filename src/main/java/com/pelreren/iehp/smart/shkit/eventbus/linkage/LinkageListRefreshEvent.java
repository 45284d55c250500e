/*
 * Holds no data, so an instance signals by its type alone.
 */
package com.pelreren.iehp.smart.shkit.eventbus.linkage;

public class LinkageListRefreshEvent {

    public LinkageListRefreshEvent() {

    }
}
