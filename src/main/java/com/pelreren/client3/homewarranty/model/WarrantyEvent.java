/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.pelreren.client3.homewarranty.model;

public class WarrantyEvent {
}
