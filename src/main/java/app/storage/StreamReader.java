/*
 * Decodes a byte stream as UTF-8 and returns all of it as one string.
 */
package app.storage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole response into a string for RemoteConfigTask, whose log messages go under tag.
 */
public class StreamReader {
    public static final String tag = StreamReader.class.getSimpleName();

    public String read(InputStream inputStream) throws IOException {
        StringBuilder text = new StringBuilder();
        // Closes the passed stream too, even when reading fails.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line, the last one too, gets '\n', so \r\n endings become \n and text
                // without a final newline gains one.
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }
}
