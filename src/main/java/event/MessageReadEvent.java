package event;

/** The user read messages: all of them (the message center opened), or a message. */
public class MessageReadEvent {
    public boolean allRead;
    public boolean messageRead;
}
