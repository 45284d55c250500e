/*
 * Empty Serializable class declaring no fields or methods of its own.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import java.io.Serializable;

public class GetRecordAmountDataBean implements Serializable {
}
