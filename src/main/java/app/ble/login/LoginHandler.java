/*
 * Handles messages that reach the login messenger service. For what 65537 it sends a copy with
 * what 5825 back to replyTo, then reads a JSON string from the Bundle in obj, turns it into a
 * GhomeLoginForSdkInfo, and reports the result to the server's autorizeLister. Success passes the
 * access token. Failure passes the info's fail code, "88" when parsing gave no info, or "00" when
 * an exception was thrown.
 */
package app.ble.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.service.ghomeloginsdklibrary.GhomLoginMessengerServer;
import com.service.ghomeloginsdklibrary.GhomeLoginForSdkInfo;
import com.service.ghomeloginsdklibrary.GhomeLoginGsonUtil;
import com.service.ghomeloginsdklibrary.GhomeLoginSDK;

public class LoginHandler extends Handler {
        public final GhomLoginMessengerServer server;

        public LoginHandler(GhomLoginMessengerServer messengerService) {
            this.server = messengerService;
        }

        @Override
        public void handleMessage(Message msg) {
            // Fetched lazily from the SDK singleton and kept on the server. If it is still null, a
            // 65537 message does nothing but reach super.handleMessage.
            if (server.autorizeLister == null) {
                server.autorizeLister = GhomeLoginSDK.Instances().getAutorizeLister();
            }

            // The copy's what is changed to 5825, so the incoming msg keeps its original what.
            Message messengerMsg = Message.obtain(msg);
            if (msg.what == 65537) {
                try {
                    if (server.autorizeLister != null) {
                        // acknowledge the message to the sender
                        messengerMsg.what = 5825;
                        if (msg.replyTo != null) {
                            msg.replyTo.send(messengerMsg);
                        }
                        // A null bundle or an obj that is not a Bundle throws here and ends up in
                        // the catch, which reports "00".
                        Bundle resBundle = (Bundle) msg.obj;
                        String resultStr = resBundle.getString("GhomeLoginSdkInfo");
                        GhomeLoginForSdkInfo info = GhomeLoginGsonUtil.jsonToObj(resultStr, GhomeLoginForSdkInfo.class);
                        if (server.isSuccess(info)) {
                            server.autorizeLister.authorizeSuccess(info.getAccessToken());
                            // Returning on success skips super.handleMessage, while both failure
                            // paths fall through to it.
                            return;
                        } else if (info != null) {
                            server.autorizeLister.authorizeFail(info.getFailcode());
                        } else {
                            server.autorizeLister.authorizeFail("88");
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the block, including a failed send to replyTo, leads here.
                    // The acknowledgement is attempted again, and a RemoteException from that send
                    // is only printed.
                    if (server.autorizeLister != null) {
                        try {
                            messengerMsg.what = 5825;
                            if (msg.replyTo != null) {
                                msg.replyTo.send(messengerMsg);
                            }
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                        server.autorizeLister.authorizeFail("00");
                    }
                }
            }

            super.handleMessage(msg);
        }
    }
