package xb;

import android.view.View;
import entity.GameItem;

/** The recycle list's only row when there is nothing to show (view type 20002): why, and a login button when logged out. */
public class RecycleNotLoginItem extends GameItem {
    public static final int VIEW_TYPE = 20002;

    private String tip = "";
    private String loginButtonText = "";
    private View.OnClickListener loginClickListener;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getTip() {
        return tip;
    }

    public RecycleNotLoginItem setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public String getLoginButtonText() {
        return loginButtonText;
    }

    public RecycleNotLoginItem setLoginButtonText(String loginButtonText) {
        this.loginButtonText = loginButtonText;
        return this;
    }

    public View.OnClickListener getLoginClickListener() {
        return loginClickListener;
    }

    public RecycleNotLoginItem setLoginClickListener(View.OnClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
        return this;
    }
}
