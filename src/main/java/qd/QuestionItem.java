package qd;

import entity.GameItem;
import proto.UserContentItem;

/** A row of the user's questions (view type 4). */
public class QuestionItem extends GameItem {
    private final UserContentItem data;

    public QuestionItem(UserContentItem data) {
        this.data = data;
    }

    public UserContentItem getData() {
        return data;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
