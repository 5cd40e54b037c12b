/*
 * Lists processor architectures and maps Android ABI name strings to some of them through one
 * shared static lookup table.
 */
package com.raldarel.gallery.photomanager;

import java.util.HashMap;

public enum CpuArch {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;
    
    /**
     * Holds only four ABI names; looking up any other name returns null.
     */
    public static final HashMap abiByName = new HashMap(4);

    static {
        abiByName.put("armeabi-v7a", ARMV7);
        abiByName.put("armeabi", ARMV6);
        abiByName.put("arm64-v8a", ARM64);
        abiByName.put("x86", X86_32);
    }
}
