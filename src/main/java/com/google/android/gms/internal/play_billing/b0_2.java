package com.google.android.gms.internal.play_billing;

import java.io.File;

import kotlin.io.FileSystemException;

/**
 * kotlin.io.FileSystemException: a file operation failed on file (and other), for reason.
 */
public class b0_2 extends FileSystemException {
    public b0_2(File file, File other, String reason) {
        super(file, other, reason);
    }
}
