/* Stand-in for the IM library's ImInterface: listeners of sent and received messages (not the real library). */
package com.countrygarden.imlibrary;

import com.countrygarden.imlibrary.model.ImMessageInfoModel;

public interface ImInterface {

    interface SendMessageListener {
        void sendMessageStatus(String messageId, int status, String sessionId);
    }

    interface ReceiverShowMessageListener {
        void messageReceiver(ImMessageInfoModel model);
    }
}
