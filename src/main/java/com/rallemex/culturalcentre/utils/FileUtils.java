package com.rallemex.culturalcentre.utils;

import android.net.Uri;

import java.io.File;

/**
 * File deletion helpers. Paths may be null or name nothing; that counts as nothing to delete.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file at path, or at a file: Uri (DownloadManager's local Uri). True when it is
     * gone afterwards (also when it never existed); false for a folder or a file that could not be
     * deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.trim().isEmpty()) {
            return true;
        }
        File file = new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
        if (!file.exists()) {
            return true;
        }
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder at path, sub-folders included, and keeps the folder.
     * True when all of it was deleted or there was nothing to delete.
     */
    public static boolean deleteFilesInDir(String path) {
        if (path == null || path.trim().isEmpty()) {
            return true;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean ok = true;
        for (File file : files) {
            ok &= deleteRecursively(file);
        }
        return ok;
    }

    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }
}
