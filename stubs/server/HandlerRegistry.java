// Stand-in for the app's server (not rebuilt here): which handler serves which call.
package server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One handler per call name: the request's parser and the function that answers it. */
public final class HandlerRegistry {
    private final Map<String, Handler<?>> handlers = new HashMap<>();

    public <T extends Message> void register(String call, Parser<T> parser, Function<T, AppServer.Reply> answer) {
        registerWithSession(call, parser, (request, session) -> answer.apply(request));
    }

    /** A handler that also reads the session key the call carried (null when it carried none). */
    public <T extends Message> void registerWithSession(String call, Parser<T> parser,
            BiFunction<T, String, AppServer.Reply> answer) {
        handlers.put(call, new Handler<>(parser, answer));
    }

    Handler<?> get(String call) {
        return handlers.get(call);
    }

    static final class Handler<T extends Message> {
        private final Parser<T> parser;
        private final BiFunction<T, String, AppServer.Reply> answer;

        Handler(Parser<T> parser, BiFunction<T, String, AppServer.Reply> answer) {
            this.parser = parser;
            this.answer = answer;
        }

        AppServer.Reply handle(byte[] body, String session) throws InvalidProtocolBufferException {
            return answer.apply(parser.parseFrom(body), session);
        }
    }
}
