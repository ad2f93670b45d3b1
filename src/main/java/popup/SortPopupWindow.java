/*
 * Builds the sort picker in code and shows it under an anchor. initView must run before
 * showAsDropDown, because it creates the option rows that showAsDropDown recolours from the sort
 * the manager holds. A tap on a row reports an analytics event, hands its sort type to the
 * listener and dismisses the picker. Every dismissal posts a PopupDismissEvent on the default bus.
 */
package popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;
import com.ll.jiaoyi.R;
import event.PopupDismissEvent;
import hi.AppContext;
import manager.AccountExchangeSortManager;
import util.DensityUtil;

/**
 * The sort picker of the goods lists, dropped down under the sort title: value first (6), latest
 * (2), price ascending (3) and descending (4). The sort in force is marked; picking one tells the
 * listener and closes the picker.
 */
public class SortPopupWindow extends PopupWindow {
    /**
     * SORT_TYPES and SORT_NAMES are parallel, so index i gives both the label of the i-th row and
     * the type it reports; the two must keep the same length and order.
     */
    static final int[] SORT_TYPES = {AccountExchangeSortManager.SORT_BY_VALUE, 2, 3, 4};
    static final int[] SORT_NAMES = {R.string.sort_type_of_benefit_des, R.string.sort_type_of_latest,
            R.string.sort_type_of_price_asc, R.string.sort_type_of_price_des};

    public interface OnSortSelectedListener {
        void onSortSelected(SortPopupWindow popupWindow, int mode);
    }

    private String pageName = "";
    private OnSortSelectedListener listener;
    private LinearLayout content;

    public SortPopupWindow() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    public void initView() {
        content = new LinearLayout(AppContext.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dpToPx(AppContext.getContext(), 12);
        for (int i = 0; i < SORT_TYPES.length; i++) {
            int sortType = SORT_TYPES[i];
            TextView option = new TextView(AppContext.getContext());
            option.setText(SORT_NAMES[i]);
            option.setGravity(Gravity.CENTER);
            option.setPadding(padding * 2, padding, padding * 2, padding);
            // sortType is copied on each pass so that each row's lambda keeps its own type; for
            // example, the third row reports 3.
            option.setOnClickListener(v -> select(sortType));
            content.addView(option);
        }
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touches and focus enabled, a tap off the picker or Back dismisses it, and
        // that still fires the dismiss listener below.
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(() -> EventBus.getDefault().post(new PopupDismissEvent()));
    }

    private void select(int sortType) {
        Analytics.getInstance().newEvent().put("page", pageName).put("sortType", String.valueOf(sortType)).report(2906);
        if (listener != null) {
            listener.onSortSelected(this, sortType);
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(android.view.View anchor, int xoff, int yoff) {
        int current = AccountExchangeSortManager.getInstance().getSortType();
        // Child i is taken to be the row of SORT_TYPES[i], so the current sort is painted
        // common_blue and the rest dark grey; for example, with current 3 only the third row is
        // blue, and a type missing from the table leaves every row grey.
        for (int i = 0; i < content.getChildCount(); i++) {
            ((TextView) content.getChildAt(i)).setTextColor(SORT_TYPES[i] == current
                    ? AppContext.getContext().getResources().getColor(R.color.common_blue) : Color.DKGRAY);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
