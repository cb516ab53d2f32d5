/*
 * Callbacks for incoming messages, connection error codes, reconnects and disconnects, with
 * message delivery marked for a worker thread.
 */
package app.sona.listener;

import androidx.annotation.WorkerThread;

import com.velvatra.sona.plugin.entity.MessageEntity;

public interface MessageListener extends ListenerAttachable {
    @WorkerThread
    void onReceiveMessage(MessageEntity messageEntity);

    void onConnectError(int connectError);

    void onReconnect();

    void onDisconnect();
}
