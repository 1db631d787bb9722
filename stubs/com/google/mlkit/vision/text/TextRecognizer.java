// Stand-in (stubs/) for the ML Kit on-device text recognizer: Debian's tesseract reads the image file.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import recognition.Text;

public final class TextRecognizer {
    // Completes with what was read, or with null when nothing was.
    public Task<Text> process(File image) {
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        Thread thread = new Thread(() -> {
            try {
                Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String read = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (process.waitFor() != 0) {
                    throw new IOException("tesseract could not read " + image);
                }
                source.setResult(read.isEmpty() ? null : new Text(read));
            } catch (IOException | InterruptedException e) {
                source.setException(e);
            }
        }, "text-recognizer");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }
}
