package app.NorlaVia.com;

import android.app.Application;

import app.NorlaVia.com.util.Constants;

import com.facebook.FacebookSdk;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

/**
 * The application object. It starts the Facebook SDK and holds the one socket.io client that all
 * screens share.
 */
public class MeroShowsApplication extends Application {
    private static MeroShowsApplication instance;
    private static Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FacebookSdk.sdkInitialize(this);
    }

    public static MeroShowsApplication getInstance() {
        return instance;
    }

    /**
     * Created on first use for the backend address; connecting is left to the callers.
     */
    public static synchronized Socket getSocket() {
        if (socket == null) {
            try {
                socket = IO.socket(Constants.BASE_URL);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Constants.ISSOCKET_CONNECTED = true;
                }
            });
            socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Constants.ISSOCKET_CONNECTED = false;
                }
            });
        }
        return socket;
    }
}
