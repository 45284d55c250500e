/* Stand-in for the Lope SDK's Access: an access tag record a lock reports (not the real SDK). */
package com.lope.smartlife.frame.model;

public class Access {
}
