package qb;

/** The buyer offers a price (fen) for the goods (its id, gameId). */
public class CounterOfferEvent {
    private long gameId;
    private long price;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
