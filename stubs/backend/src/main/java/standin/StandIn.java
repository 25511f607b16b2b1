package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import io.netty.channel.ChannelPipeline;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * STAND-IN for the app's backend (no real one exists here): the REST paths under api/V1/ and the
 * socket.io server share one port on 127.0.0.1. Its catalogue comes from data.json beside it;
 * users, codes, seats, bookings and notifications are kept in memory while it runs. Codes that
 * would go out by email or SMS are printed and appended to target/outbox.txt.
 *
 * Usage: java standin.StandIn [port] (default 8085), run from stubs/backend.
 */
public class StandIn {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Path dir = Paths.get(System.getProperty("standin.dir", "."));

        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // requests outside /socket.io/ go on down the pipeline to the REST handler
        config.setAllowCustomRequests(true);
        SocketConfig socketConfig = new SocketConfig();
        socketConfig.setReuseAddress(true);
        config.setSocketConfig(socketConfig);
        SocketIOServer server = new SocketIOServer(config);

        Store store = new Store(dir.resolve("data.json"), dir.resolve("target/outbox.txt"), server, port);
        Routes routes = new Routes();
        register(routes, store);

        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "rest", new RestHandler(routes));
            }
        });
        server.start();
        System.out.println("stand-in backend listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** Each part of the API adds its paths and socket events here. */
    static void register(Routes routes, Store store) {
        AuthRoutes.register(routes, store);
        ForgetPasswordRoutes.register(routes, store);
        ContactRoutes.register(routes, store);
        BookingRoutes.register(routes, store);
        SupportRoutes.register(routes, store);
        MovieRoutes.register(routes, store);
        SeatRoutes.register(routes, store);
        PaymentRoutes.register(routes, store);
        NotificationRoutes.register(routes, store);
        ProfileRoutes.register(routes, store);
    }
}
