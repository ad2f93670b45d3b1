package event;

/** Posted on the EventBus to close the change-phone pages (GPPhoneBindActivity) that are open. */
public class MineGameItemData {
}
