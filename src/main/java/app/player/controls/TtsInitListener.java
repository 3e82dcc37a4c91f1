/*
 * Sets Korean as the language of the controls' text-to-speech engine once the engine reports that
 * initialization has finished.
 */
package app.player.controls;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final VodPlayerControlsView controls;

    public TtsInitListener(VodPlayerControlsView vodPlayerControlsView) {
        this.controls = vodPlayerControlsView;
    }

    @Override
    public final void onInit(int status) {
        // The engine is read from the view when the callback runs. The status is not checked, and
        // a null engine is skipped.
        TextToSpeech textToSpeech = this.controls.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.setLanguage(Locale.KOREAN);
        }
    }
}
