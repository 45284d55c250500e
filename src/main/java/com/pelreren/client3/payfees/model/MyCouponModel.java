/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.pelreren.client3.payfees.model;

public class MyCouponModel {
}
