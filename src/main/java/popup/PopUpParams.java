package popup;

import android.view.View;

/**
 * What a two-button tip popup shows: a title, the content, and the left (negative) and right
 * (positive) buttons, each a label and what a tap does.
 */
public class PopUpParams {

    /** A button: its label and its click listener (null: the tap only closes the popup). */
    public interface ButtonInfo {
        CharSequence createLabel();

        View.OnClickListener createClickListener();

        default CharSequence getText() {
            return createLabel();
        }

        default View.OnClickListener getListener() {
            return createClickListener();
        }
    }

    private CharSequence title;
    private CharSequence content;
    private ButtonInfo negativeButton;
    private ButtonInfo positiveButton;

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public ButtonInfo getNegativeButton() {
        return negativeButton;
    }

    public ButtonInfo getPositiveButton() {
        return positiveButton;
    }

    public void setLeftButton(ButtonInfo button) {
        negativeButton = button;
    }

    public void setRightButton(ButtonInfo button) {
        positiveButton = button;
    }
}
