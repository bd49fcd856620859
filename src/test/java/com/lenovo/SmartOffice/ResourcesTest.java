/*
 * Robolectric checks over the app's resources. setUp starts the test host before the lazily loaded
 * application is created, then wraps the application in the app theme so that inflation can
 * resolve theme attributes. Each test collects every failure into a list and asserts that the list
 * is empty, using the joined list as the message, so one run reports all broken layouts, bindings
 * or activities at once.
 */
package com.lenovo.SmartOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mivalio.com.zhyutil.view.zhview.ZhyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Every layout of res/ inflates, every screen's ButterKnife binding finds its views (with the type
 * it casts to) in the screen's layout, and every activity of the manifest resolves.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ResourcesTest {

    private Context context;

    @Before
    public void setUp() {
        Host.start();
        // Under LazyLoad.ON, getApplication creates the application here, which is why Host.start
        // has to come first.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failures = new ArrayList<>();
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            // The file name selects the R.layout field: activity_main.xml looks up
            // R.layout.activity_main by reflection, so a file with no matching field is also
            // reported as a failure.
            String name = file.getName().replace(".xml", "");
            try {
                // A throwaway FrameLayout parent supplies layout params without attaching the
                // inflated view.
                LayoutInflater.from(context).inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void everyScreenBindsItsViews() throws Exception {
        List<String> failures = new ArrayList<>();
        // theUnsafe provides allocateInstance, which creates a target object without running its
        // constructor; the binding only assigns fields on that object.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        List<Path> bindings;
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            bindings = walk.filter(p -> p.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        for (Path path : bindings) {
            // A path becomes a class name: com/a/B_ViewBinding.java turns into
            // com.a.B_ViewBinding, and dropping the suffix names the bound class com.a.B. This
            // conversion relies on '/' being the path separator.
            String binding = Paths.get("src/main/java").relativize(path).toString().replace(".java", "").replace('/', '.');
            String target = binding.substring(0, binding.length() - "_ViewBinding".length());
            try {
                Class<?> targetClass = Class.forName(target);
                View root = LayoutInflater.from(context).inflate(layoutOf(targetClass, target), new FrameLayout(context), false);
                Class<?> bindingClass = Class.forName(binding);
                // The ButterKnife (target, View) constructor finds each view in the root and casts
                // it to the field's type, so a missing id or a wrong type throws here.
                Constructor<?> constructor = bindingClass.getConstructor(targetClass, View.class);
                constructor.newInstance(unsafe.allocateInstance(targetClass), root);
            } catch (Throwable e) {
                // newInstance wraps the constructor's exception in InvocationTargetException, so
                // the cause carries the real message.
                failures.add(target + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void everyManifestActivityResolves() throws Exception {
        PackageManager pm = context.getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(context, info.name);
            // An activity can be declared in the manifest yet fail to resolve, or it can resolve
            // without a loadable class; the two cases are reported separately.
            if (pm.resolveActivity(intent, 0) == null) {
                failures.add(info.name + " does not resolve");
                continue;
            }
            try {
                Class.forName(info.name);
            } catch (ClassNotFoundException e) {
                failures.add(info.name + " has no class");
            }
        }
        // The package must also have a launch intent that resolves.
        assertNotNull(pm.resolveActivity(pm.getLaunchIntentForPackage(context.getPackageName()), 0));
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static int layoutOf(Class<?> targetClass, String target) throws Exception {
        ZhyView zhyView = targetClass.getAnnotation(ZhyView.class);
        if (zhyView != null) {
            return zhyView.value()[0];
        }
        String source = new String(Files.readAllBytes(Paths.get("src/main/java", target.replace('.', '/') + ".java")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("R\\.layout\\.(\\w+)").matcher(source);
        // When the source has no R.layout match, group throws IllegalStateException, and
        // everyScreenBindsItsViews records that as the screen's failure.
        m.find();
        return R.layout.class.getField(m.group(1)).getInt(null);
    }
}
