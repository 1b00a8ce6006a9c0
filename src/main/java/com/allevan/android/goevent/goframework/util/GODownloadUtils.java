/*
 * I/O helpers for the update code. download() reads a whole HTTP response into memory, unzip()
 * unpacks such bytes under a folder, and write() and copy() move stream contents into files.
 */
package com.allevan.android.goevent.goframework.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads and unzipping of the over-the-air content.
 */
public class GODownloadUtils {

    /**
     * Gives the whole body of the file at url; a missing file or an unreachable server throws.
     */
    public static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // HttpURLConnection throws here for an error status, for example FileNotFoundException on
        // a 404, so callers see a missing file as an IOException.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Unpacks every entry of the zip under dir; an entry whose path leaves dir throws.
     */
    public static void unzip(byte[] zip, File dir) throws IOException {
        // The trailing separator makes a sibling folder such as images-old fail the prefix test
        // below, which a bare "images" prefix would let through.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                // For example, "../escaped.png" under files/images resolves to files/escaped.png
                // and throws. Entries unpacked before it stay on disk.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside " + dir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // On a ZipInputStream, read() returns -1 at the end of the current entry, so
                    // write() takes only this entry.
                    write(in, file);
                }
            }
        }
    }

    /**
     * Writes what is left of in to file, creating its folder.
     */
    public static void write(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
    }
}
