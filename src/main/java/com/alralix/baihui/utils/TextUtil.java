/*
 * Writes and reads whole text files as UTF-8, and reports I/O failures only through printed stack
 * traces, never through exceptions. writeTxtToFile creates the directory and overwrites the file.
 * getContent reads raw bytes, while getFileContent reads line by line. All three release their
 * streams in finally through the shared close.
 */
package com.alralix.baihui.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Small text files in the app's cache directory (splash, region, phone list, reservation times).
 */
public class TextUtil {

    /**
     * Writes content to filePath + fileName (fileName starts with "/"), replacing the old file.
     */
    public static void writeTxtToFile(String content, String filePath, String fileName) {
        File dir = new File(filePath);
        if (!dir.exists()) {
            // If the directory cannot be made, opening the stream below throws
            // FileNotFoundException, which is printed and swallowed.
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // The path is a plain concatenation, so filePath "/a" and fileName "/b.txt" give
            // "/a/b.txt". The false argument truncates any existing file. A null content throws
            // NullPointerException, which is not caught.
            out = new FileOutputStream(new File(filePath + fileName), false);
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The whole file as text; "" when it is missing or unreadable.
     */
    public static String getContent(File file) {
        if (!file.isFile()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length at this moment. The loop below is needed
            // because a single read may return fewer bytes than asked.
            byte[] buffer = new byte[(int) file.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                // A result of -1 means the file ended early because it shrank after its length was
                // taken; the bytes read so far are kept.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded, so a short read leaves no trailing zero
            // characters.
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * The file read line by line, lines joined with "\n"; "" when it is missing or unreadable.
     */
    public static String getFileContent(File file) {
        StringBuilder content = new StringBuilder();
        if (!file.isFile()) {
            return "";
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets a "\n" after it, the last one too, and "\r\n" endings become
                // "\n"; a file holding "a" and "b" comes back as "a\nb\n".
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            // On a read error, the lines gathered so far are still returned rather than "".
            e.printStackTrace();
        } finally {
            close(reader);
        }
        return content.toString();
    }

    /**
     * Closes quietly: a null stream that was never opened is skipped, and a failing close is only
     * printed.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
