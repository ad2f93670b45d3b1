package event;

/** Posted when the user reserved a game. */
public class ReservationSuccessEvent {
    private final long gameId;

    public ReservationSuccessEvent(long gameId) {
        this.gameId = gameId;
    }

    public long getGameId() {
        return gameId;
    }
}
