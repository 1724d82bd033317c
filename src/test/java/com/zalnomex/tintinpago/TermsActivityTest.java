/*
 * Opens the terms screen and checks that its body text equals the bundled terminos_condiciones.txt
 * asset read as UTF-8. It also checks that the toolbar's navigation button finishes the activity.
 */
package com.zalnomex.tintinpago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {
    @Test
    public void showsTheTermsAssetAndNavigationCloses() throws Exception {
        TermsActivity a = Robolectric.buildActivity(TermsActivity.class).setup().get();
        try (InputStream in = a.getAssets().open("terminos_condiciones.txt")) {
            String asset = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(asset, ((TextView) a.findViewById(R.id.textTermsBody)).getText().toString());
        }
        MaterialToolbar toolbar = a.findViewById(R.id.toolbarTerms);
        // The navigation icon has no id, so every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(a.isFinishing());
    }
}
