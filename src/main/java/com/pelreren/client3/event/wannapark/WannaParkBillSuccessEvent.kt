/*
 * Declares an empty class with no fields or methods, so an instance carries meaning only through
 * its type.
 */
package com.pelreren.client3.event.wannapark

class WannaParkBillSuccessEvent
