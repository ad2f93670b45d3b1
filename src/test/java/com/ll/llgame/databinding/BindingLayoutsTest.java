/*
 * Finds every compiled view-binding class under target/classes in three packages and builds each
 * one against a real inflated layout. Each binding is built through its static inflate method, or
 * through bind on the layout named after the class when inflate is absent. A failure inside the
 * binding's own code is collected with its cause, and all failures are reported together. The
 * final count guards against a scan that silently found nothing.
 */
package com.ll.llgame.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.ll.jiaoyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view-binding class in the build inflates its layout and finds each view it binds there,
 * of its type: a layout that lacks a bound id, or holds it as another type, fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        hi.AppContext.init(RuntimeEnvironment.getApplication()); // as the app's start does; widgets read it
        // The theme wrapper lets theme attributes referenced by the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Class<?> binding : bindingClasses()) {
            try {
                ViewBinding bound = inflate(binding, inflater, context);
                if (bound != null) {
                    assertTrue(binding.getSimpleName(), bound.getRoot() != null);
                    checked++;
                }
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals("bindings whose layouts do not hold their views", new ArrayList<String>(), failures);
        // If target/classes is missing or empty, no classes are found and nothing fails above, so
        // a small count fails here instead.
        assertTrue("no binding checked", checked > 100);
    }

    /** Through inflate(LayoutInflater) where the class has it, else through bind(View) on the layout its name gives. */
    private static ViewBinding inflate(Class<?> binding, LayoutInflater inflater, Context context) throws Exception {
        try {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException noInflate) {
            Method bind;
            try {
                bind = binding.getMethod("bind", View.class);
            } catch (NoSuchMethodException noBind) {
                // A class with neither method yields null and is left out of the count.
                return null;
            }
            // For example, ItemURLListBinding becomes ItemURLList, then Item_URLList from the
            // first rule, then Item_URL_List from the second, and finally item_url_list.
            String layout = binding.getSimpleName().replaceAll("Binding$", "")
                    .replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toLowerCase();
            // getIdentifier returns 0 when no layout has that name.
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            assertTrue("no layout " + layout + " for " + binding.getSimpleName(), id != 0);
            return (ViewBinding) bind.invoke(null, inflater.inflate(id, null, false));
        }
    }

    private static List<Class<?>> bindingClasses() throws ClassNotFoundException {
        List<Class<?>> result = new ArrayList<>();
        // A path relative to the working directory, so the test must run from the module's root.
        File classes = new File("target/classes");
        for (String pkg : new String[]{"com.ll.llgame.databinding", "com.veltevio.chat_lib.databinding", "com.veltevio.basic_lib.databinding"}) {
            File[] files = new File(classes, pkg.replace('.', '/')).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName();
                if (name.endsWith("Binding.class")) {
                    result.add(Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length())));
                }
            }
        }
        return result;
    }
}
