package com.ll.llgame.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.AlbumLoaderTest;
import testsupport.ServerRule;

/**
 * Runs the app under Robolectric, its host here, and follows the steps given in the system
 * property "steps", separated by ";":
 * start | open Activity [key=value ...] | click id-or-text | longclick id-or-text | tap id-or-text (a touch at the
 * view's centre through its window) | scroll id position | type id text (id: an id, or outer.inner; {sms} in the
 * text: the last SMS code the stand-in sent) | grant permission ... | picture file.png (into the gallery) | back
 * | wait ms | dump | shot file.png
 * A value is a string, or typed as i:5, l:5, b:true. A host for runs, not a test: the README
 * says how to start it. The app talks to the server's stand-in (stubs/server), started here on a
 * free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Driver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The request code of each screen on the stack that was started for a result. */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** The last code that the server's stand-in sent by SMS, read from its log ("[sms] to <phone>: 验证码 123456", "[sms] uin <uin> verify code 123456"). */
    private volatile String lastSmsCode;

    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void run() throws Exception {
        watchSmsCodes();
        steps(System.getProperty("steps", "start;dump"));
    }

    /** Keeps printing the log as it is, and notes each SMS code the stand-in sends. */
    private void watchSmsCodes() {
        PrintStream out = System.out;
        Pattern sms = Pattern.compile("^\\[sms\\].*(?:验证码|verify code) (\\d{6})");
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                Matcher m = sms.matcher(String.valueOf(line));
                if (m.find()) {
                    lastSmsCode = m.group(1);
                }
                super.println(line);
            }
        });
    }

    /** Follows the steps, separated by ";", against the server the app is pointed at. */
    void steps(String steps) throws Exception {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String[] words = step.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "start":
                    launch(launcherIntent());
                    break;
                case "open":
                    launch(openIntent(rest));
                    break;
                case "click":
                    clickOn(rest, false);
                    break;
                case "longclick":
                    clickOn(rest, true);
                    break;
                case "tap":
                    tap(rest);
                    break;
                case "scroll":
                    String[] where = rest.split("\\s+");
                    scroll(find(topWindow(), where[0]), Integer.parseInt(where[1]));
                    break;
                case "picture":
                    picture(rest);
                    break;
                case "type":
                    String[] args = rest.split("\\s+", 2);
                    String text = args.length > 1 ? args[1] : "";
                    ((TextView) find(topWindow(), args[0])).setText(text.replace("{sms}", String.valueOf(lastSmsCode)));
                    break;
                case "back":
                    View top = topWindow();
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "grant":
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(rest.split("\\s+"));
                    break;
                case "wait":
                    waitFor(Long.parseLong(rest));
                    break;
                case "dump":
                    if (stack.isEmpty()) {
                        System.out.println("(no screen open)");
                    } else {
                        dump(topWindow(), "");
                    }
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                    break;
                case "shot":
                    shot(rest);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            settle();
        }
    }

    private Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        PackageManager pm = app.getPackageManager();
        ComponentName launcher = pm.queryIntentActivities(intent, 0).get(0).getComponentInfo().getComponentName();
        return new Intent(intent).setComponent(launcher);
    }

    private Intent openIntent(String spec) {
        String[] words = spec.split("\\s+");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), words[0]);
        for (int i = 1; i < words.length; i++) {
            String[] kv = words[i].split("=", 2);
            String v = kv[1];
            if (v.startsWith("i:")) {
                intent.putExtra(kv[0], Integer.parseInt(v.substring(2)));
            } else if (v.startsWith("l:")) {
                intent.putExtra(kv[0], Long.parseLong(v.substring(2)));
            } else if (v.startsWith("b:")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(v.substring(2)));
            } else {
                intent.putExtra(kv[0], v);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("(screen not in this build yet: " + intent.getComponent().getClassName() + ")");
            return;
        }
        int existing = reusable(cls, intent);
        if (existing >= 0) {
            // singleTask, singleTop on top, or CLEAR_TOP: the screens above it close and it hears the intent.
            if (existing == stack.size() - 1) {
                stack.get(existing).pause().newIntent(intent).resume();
                return;
            }
            // Only the top screen is resumed; those under it were paused and stopped when covered.
            stack.remove(stack.size() - 1).pause().stop().destroy();
            while (stack.size() - 1 > existing) {
                stack.remove(stack.size() - 1).destroy();
            }
            stack.get(existing).newIntent(intent).restart().resume();
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** The index in the stack of the screen that the intent goes to again, as its launch mode says, or -1. */
    private int reusable(Class<? extends Activity> cls, Intent intent) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls) {
                boolean top = i == stack.size() - 1;
                return mode == ActivityInfo.LAUNCH_SINGLE_TASK || clearTop || (top && mode == ActivityInfo.LAUNCH_SINGLE_TOP) ? i : -1;
            }
        }
        return -1;
    }

    /** Lets the main looper run what is due, starts what was started and drops what finished. */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start, from its twin list
            if (next != null && next.intent.getComponent() != null) {
                launch(next.intent);
                if (next.requestCode >= 0 && !stack.isEmpty()) {
                    requestCodes.put(stack.get(stack.size() - 1).get(), next.requestCode);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        // A screen under another was paused and stopped when it was covered.
                        (wasTop ? c.pause().stop() : c).destroy();
                    }
                    ActivityController<? extends Activity> below = i > 0 ? stack.get(i - 1) : null;
                    if (wasTop && below != null) {
                        below.restart();
                    }
                    Integer requestCode = requestCodes.remove(c.get());
                    if (requestCode != null && below != null) {
                        shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    if (wasTop && below != null) {
                        below.resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private void waitFor(long ms) throws InterruptedException {
        long step = 50;
        for (long done = 0; done < ms; done += step) {
            Thread.sleep(step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /**
     * The root view of the window on top: a dialog or popup over the activity, else the activity.
     * Windows are listed in the order they were added, and an activity's own window is added after
     * a dialog that its onCreate shows, so windows other than the activity's come first.
     */
    @SuppressWarnings("unchecked")
    View topWindow() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        List<View> roots = (List<View>) field(global, "mViews").get(instance);
        List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) field(global, "mParams").get(instance);
        View top = null;
        for (int i = 0; i < roots.size(); i++) {
            if (!roots.get(i).isShown()) {
                continue;
            }
            boolean over = params.get(i).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            if (top == null || over || topIsBase(top, roots, params)) {
                top = roots.get(i);
            }
        }
        if (top == null) {
            throw new IllegalStateException("no window: start or open a screen first");
        }
        return top;
    }

    private static boolean topIsBase(View top, List<View> roots, List<WindowManager.LayoutParams> params) {
        return params.get(roots.indexOf(top)).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** A view by id or shown text; "outer.inner" is the view with id inner inside the one with id outer. */
    private View find(View root, String idOrText) {
        int dot = idOrText.indexOf('.');
        if (dot > 0 && idOf(idOrText.substring(0, dot)) != 0) {
            return find(find(root, idOrText.substring(0, dot)), idOrText.substring(dot + 1));
        }
        int id = idOf(idOrText);
        View found = id != 0 ? root.findViewById(id) : null;
        if (found == null) {
            found = ServerRule.findShown(root, idOrText);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view with id or text: " + idOrText);
        }
        return found;
    }

    private static int idOf(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private void clickOn(String idOrText, boolean longPress) throws Exception {
        View view = find(topWindow(), idOrText);
        // A text inside a clickable row clicks the row.
        while (!(longPress ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    /** A finger's touch down and up at the view's centre, given to its window, so that what lies above the view gets it first. */
    private void tap(String idOrText) throws Exception {
        View root = topWindow();
        View view = find(root, idOrText);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls to the row at position: a RecyclerView's or list's item, or the child of a scroll view's content. */
    private void scroll(View list, int position) throws InterruptedException {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        } else if (list instanceof AdapterView) {
            ((AdapterView<?>) list).setSelection(position);
        } else {
            list.scrollTo(0, ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(position).getTop());
        }
        waitFor(100);
    }

    /** Copies the picture into the device's Pictures folder and the media store, where the app's album finds it. */
    private void picture(String file) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File copy = new File(dir, new File(file).getName());
        copy.getParentFile().mkdirs();
        Files.copy(new File(file).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        AlbumLoaderTest.MediaStoreProvider.ROWS.add(new Object[]{copy.getPath(), dir.getName(), System.currentTimeMillis() / 1000});
        Robolectric.setupContentProvider(AlbumLoaderTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = topWindow();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
