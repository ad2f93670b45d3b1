// Stand-in for the app's server (not rebuilt here): the calls of searching, reservations and
// prizes, the test page, try-play tasks, recharge offers and the user's games, seeded from
// misc-data.json beside the main data file.
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Registers the search, reservation, task, recharge and my-games calls with their seed. */
final class MiscCalls {
    static final String DATA_FILE = "misc-data.json";

    final SearchCalls search;
    final ReservationCalls reservation;
    final TaskCalls tasks;

    private MiscCalls(HandlerRegistry registry, ServerState state, MainCalls main, JSONObject seed)
            throws JSONException {
        search = SearchCalls.register(registry, state, seed.optJSONObject("search"));
        reservation = ReservationCalls.register(registry, state, main, seed.getJSONObject("reservation"));
        tasks = TaskCalls.register(registry, state, seed.getJSONObject("tasks"));
    }

    static MiscCalls register(HandlerRegistry registry, ServerState state, MainCalls main, String dataFile)
            throws IOException {
        Path file = Paths.get(dataFile).resolveSibling(DATA_FILE);
        try {
            return new MiscCalls(registry, state, main,
                    new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
    }
}
