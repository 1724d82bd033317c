/*
 * Shows the terms and conditions read from the bundled terminos_condiciones.txt asset, decoded as
 * UTF-8, under a toolbar whose navigation button gets a listener bound to this activity. Any
 * failure while opening or reading the file is rethrown unchanged out of onCreate.
 */
package com.zalnomex.tintinpago;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import unnamed.ResourceCloser;
import unnamed.ClickListener;
import unnamed.StreamTexts;

public final class TermsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_terms);
            ((MaterialToolbar) findViewById(R.id.toolbarTerms)).setNavigationOnClickListener(new ClickListener(this, 4));
            // The asset is read in full on the main thread before the text is set.
            InputStream inputStream = getAssets().open("terminos_condiciones.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String result;
            // If reading fails, the reader is closed and the original throwable is rethrown; on
            // success it is closed explicitly below, so it is closed on both paths.
            try {
                result = StreamTexts.readAll(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Cierra el lector conservando la excepción original
                    ResourceCloser.closeFinally(bufferedReader, th);
                }
            }
            bufferedReader.close();
            ((TextView) findViewById(R.id.textTermsBody)).setText(result);
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only lets this line end the catch
            // block, while the original throwable, such as an IOException from a missing asset,
            // propagates unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Relanza cualquier excepción sin declararla
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
