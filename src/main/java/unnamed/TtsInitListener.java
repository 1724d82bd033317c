package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import com.zalnomex.tintinpago.MainActivity;

/** Once the test voice's engine is ready, sets it to Peruvian Spanish. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MainActivity activity;

    public TtsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && activity.tts != null) {
            activity.tts.setLanguage(new Locale("es", "PE"));
        }
    }
}
