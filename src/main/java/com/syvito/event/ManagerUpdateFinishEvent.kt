/*
 * Event class with no fields, so receivers get only its type.
 */
package com.syvito.event

class ManagerUpdateFinishEvent {

}
