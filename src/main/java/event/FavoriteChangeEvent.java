package event;

/** Posted when an item is added to or removed from the favourites: its id and favourite type. */
public class FavoriteChangeEvent {
    private final long id;
    private final int type;

    public FavoriteChangeEvent(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
