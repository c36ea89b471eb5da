/*
 * Microphone recording: setOutputFile must come before startRecording, getAmplitude can be polled
 * while recording, and stopRecording ends it and frees the recorder.
 */
package tai.mengzhu.circle.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into an AMR file and reports the loudest amplitude since the last call.
 */
public class AudioRecorder {

    private MediaRecorder recorder;
    private File file;

    public void setOutputFile(File file) {
        this.file = file;
    }

    public boolean startRecording() throws IOException {
        recorder = new MediaRecorder();
        // MediaRecorder needs this order of source, format, encoder, output path, prepare and
        // start; another order throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        return true;
    }

    public float getAmplitude() {
        // Zero when not recording; getMaxAmplitude reports the peak since its previous call.
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }

    public void stopRecording() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }
}
