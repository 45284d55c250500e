/*
 * Empty serializable type with no fields; instances carry no data.
 */
package com.pelreren.client3.newcommunity.model;

import java.io.Serializable;

public class TopicInfo implements Serializable {
}
