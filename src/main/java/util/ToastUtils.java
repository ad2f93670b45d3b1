package util;

import android.widget.Toast;

import hi.AppContext;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
