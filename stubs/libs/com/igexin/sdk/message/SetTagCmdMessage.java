/* Stand-in for the Getui SDK's SetTagCmdMessage (not the real SDK). */
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    public SetTagCmdMessage(String appid, String clientId, String pkgName) {
        super(appid, clientId, pkgName, 10009);
    }
}
