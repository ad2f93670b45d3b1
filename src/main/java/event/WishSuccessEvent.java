package event;

/** Posted when the user wished for a game not out yet (its ReservationInfo id). */
public class WishSuccessEvent {
    private final long gameId;

    public WishSuccessEvent(long gameId) {
        this.gameId = gameId;
    }

    public long getGameId() {
        return gameId;
    }
}
