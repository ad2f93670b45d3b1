package event;

/**
 * Posted when a favourite went off sale: type 1 a game (gameId), type 2 an account for sale
 * (orderNumber).
 */
public class FavoriteOffEvent {
    private final int type;
    private final long gameId;
    private final long orderNumber;

    public FavoriteOffEvent(int type, long gameId, long orderNumber) {
        this.type = type;
        this.gameId = gameId;
        this.orderNumber = orderNumber;
    }

    public int getType() {
        return type;
    }

    public long getGameId() {
        return gameId;
    }

    public long getOrderNumber() {
        return orderNumber;
    }
}
