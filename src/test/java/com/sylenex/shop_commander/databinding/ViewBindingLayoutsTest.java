/*
 * Inflates every generated view-binding class compiled beside the main classes, and fails with a
 * list of each binding whose inflate threw and its cause. The binding directory is found from this
 * test's own class file by swapping test-classes for classes in its path.
 */
package com.sylenex.shop_commander.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sylenex.shop_commander.R;

/** Each view-binding class in the build finds all its views in the layout it inflates. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(ViewBindingLayoutsTest.class.getResource("ViewBindingLayoutsTest.class").toURI()).getParentFile();
        // For example, .../test-classes/com/sylenex/shop_commander/databinding becomes
        // .../classes/com/sylenex/shop_commander/databinding.
        File main = new File(dir.getPath().replace("test-classes", "classes"));
        // Material widgets (TabLayout) need an AppCompat theme on the context that inflates them.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : main.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // FooBinding.class becomes com.sylenex.shop_commander.databinding.FooBinding, loaded
            // through this test's class loader.
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException e) {
                    // A <merge> layout's binding inflates into the parent it is given.
                    binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                count++;
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Keeps the test from passing when the directory holds no binding classes.
        assertTrue(count > 0);
    }
}
