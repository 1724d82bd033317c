/*
 * Launches whichever activity the manifest declares as launcher, checks that the activation form's
 * views exist and that its button starts disabled, then renders the screen. The window is laid out
 * at 480 by 800, every visible text or hint is printed to standard output, and a PNG of the screen
 * is written under target. Native graphics mode makes the drawn bitmap hold real pixels.
 */
package com.zalnomex.tintinpago;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the manifest's launcher activity, its texts printed and its screen as a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherShowsActivationScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class comes from the package manager's launch intent rather than being
        // named, so the test follows the manifest. asSubclass fails at once if that class is not
        // an Activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        for (int id : new int[] {R.id.textLogo, R.id.editCodigo, R.id.checkboxTerms, R.id.buttonActivar,
                R.id.textError, R.id.progressActivar}) {
            assertNotNull(activity.findViewById(id));
        }
        // With the code empty and the terms unticked, the activate button must start disabled.
        assertFalse(activity.findViewById(R.id.buttonActivar).isEnabled());

        View decor = activity.getWindow().getDecorView();
        // The decor view has no display to size it, so it is measured and laid out by hand at
        // exactly 480 by 800 before drawing into a bitmap of the same size.
        decor.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        System.out.println("Pantalla de " + cls.getSimpleName() + ":");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates the target folder if
        // it is missing.
        File png = new File(System.getProperty("user.dir"), "target/launcher.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura: " + png);
    }

    /**
     * Walks the tree depth first and prints non-empty TextView texts and TextInputLayout hints. A
     * subtree is skipped as soon as isShown is false, which happens when the view or any of its
     * ancestors is not visible.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            System.out.println("  " + ((TextInputLayout) view).getHint());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
