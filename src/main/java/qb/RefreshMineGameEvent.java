package qb;

/** The "mine" game lists are stale (a game was reserved, followed or played): they reload. */
public class RefreshMineGameEvent {
}
