// Part of the backend STAND-IN (see StandIn.java).
package standin;

import com.google.gson.Gson;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Answers the plain HTTP requests that are not socket.io's. */
class RestHandler extends ChannelInboundHandlerAdapter {
    private static final Gson GSON = new Gson();
    private final Routes routes;

    RestHandler(Routes routes) {
        this.routes = routes;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!(msg instanceof FullHttpRequest)) {
            ctx.fireChannelRead(msg);
            return;
        }
        FullHttpRequest http = (FullHttpRequest) msg;
        try {
            QueryStringDecoder query = new QueryStringDecoder(http.uri());
            String path = query.path().replaceAll("^/+", "");
            Map<String, List<String>> form = Collections.emptyMap();
            String contentType = http.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                form = new QueryStringDecoder(http.content().toString(StandardCharsets.UTF_8), false).parameters();
            }
            Request request = new Request(http.method().name(), path, query.parameters(), form, Store.instance);
            Routes.Handler handler = routes.find(request.method, path, request);
            Reply reply;
            if (handler == null) {
                reply = new Reply(404, "application/json", GSON.toJson(Reply.fail("Not found: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                Object result;
                synchronized (Store.instance) {
                    result = handler.handle(request);
                }
                reply = result instanceof Reply ? (Reply) result
                        : new Reply(200, "application/json", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
            System.out.println(request.method + " /" + path + " -> " + reply.status);
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf(reply.status), Unpooled.wrappedBuffer(reply.body));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.contentType);
            response.headers().set(HttpHeaderNames.CONTENT_LENGTH, reply.body.length);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
            ctx.writeAndFlush(new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.INTERNAL_SERVER_ERROR))
                    .addListener(ChannelFutureListener.CLOSE);
        } finally {
            ReferenceCountUtil.release(http);
        }
    }
}
