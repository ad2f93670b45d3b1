package model;

import proto.AccountGame;
import proto.SellAccountInfo;
import proto.SoftData;

/** One of the user's game accounts that can be put on sale, with its game. */
public class AccountItem {
    private final AccountGame accountGame;

    public AccountItem(AccountGame accountGame) {
        this.accountGame = accountGame;
    }

    public SellAccountInfo sellAccountInfo() {
        return accountGame.getGameUinInfo();
    }

    public SoftData softData() {
        return accountGame.getSoftData();
    }

    /** The server lists only accounts not on sale already. */
    public boolean isSellable() {
        return accountGame.hasGameUinInfo() && !accountGame.getGameUinInfo().getGameUin().isEmpty();
    }

    /** The game the account belongs to. */
    public long accountId() {
        return accountGame.getGameUinInfo().getAppId();
    }
}
