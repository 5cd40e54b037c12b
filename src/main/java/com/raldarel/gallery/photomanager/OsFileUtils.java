/*
 * Thin static wrappers over android.system.Os for closing, duplicating and seeking file
 * descriptors; each lets ErrnoException from the system call reach the caller.
 */
package com.raldarel.gallery.photomanager;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class OsFileUtils {
    public static void closeFd(FileDescriptor fileDescriptor) throws ErrnoException {
        Os.close(fileDescriptor);
    }

    public static FileDescriptor dupFd(FileDescriptor fileDescriptor) throws ErrnoException {
        return Os.dup(fileDescriptor);
    }

    public static long seekFd(FileDescriptor fileDescriptor, long j, int i) throws ErrnoException {
        return Os.lseek(fileDescriptor, j, i);
    }
}
