package panel;

/** A panel that takes the keyboard's place: shown or hidden, and as high as the keyboard was. */
public interface KeyboardPanelCallback {
    void setPanelVisible(boolean visible);

    void setPanelHeight(int height);
}
