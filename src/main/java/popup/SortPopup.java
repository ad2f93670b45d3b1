package popup;

/** The sort picker under the name the trading tab uses, with its listener's form. */
public class SortPopup extends SortPopupWindow {

    public interface OnSelectListener {
        void onSelect(SortPopup sortPopup, int selectKey);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        setOnSortSelectedListener(listener == null ? null : (popup, mode) -> listener.onSelect(this, mode));
    }
}
