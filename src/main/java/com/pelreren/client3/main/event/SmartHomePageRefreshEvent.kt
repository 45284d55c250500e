/*
 * Declares an empty class with no fields or behavior; any meaning comes only from its type.
 */
package com.pelreren.client3.main.event

class SmartHomePageRefreshEvent
