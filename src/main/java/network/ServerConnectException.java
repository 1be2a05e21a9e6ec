package network;

import java.io.IOException;

/**
 * The server could not be reached (connection refused or dropped before a reply); mapped to
 * "服务器连接失败" by the error-message mappers.
 */
public class ServerConnectException extends IOException {

    public ServerConnectException(String message) {
        super(message);
    }
}
