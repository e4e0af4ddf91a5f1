/*
 * Static helpers that read a file, handing byte reads to FileBytes and text reads to the inherited
 * CellStatus.readText.
 */
package io.files;

import java.io.File;

/**
 * Utilities to read files.
 */
public final class FileUtils extends CellStatus {
    public static byte[] readBytes(File file) {
        return FileBytes.readBytes(file);
    }

    public static String readText(File file) {
        return CellStatus.readText(file);
    }
}
