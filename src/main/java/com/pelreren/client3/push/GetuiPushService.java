/*
 * Getui SDK PushService subclass, adding no behaviour of its own.
 */
package com.pelreren.client3.push;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {

}
