package qb;

/** Asks the find-game page to pick a category, scrolling the category list to it when needScroll. */
public class DiscoverJumpEvent {
    public final long categoryId;
    public final boolean needScroll;

    public DiscoverJumpEvent(long categoryId, boolean needScroll) {
        this.categoryId = categoryId;
        this.needScroll = needScroll;
    }
}
