package com.raldarel.gallery.photomanager;

import java.util.concurrent.atomic.AtomicInteger;

/** A thread-safe counter that TaskExecutors keeps; it starts at 0. */
public final class ReusableCounter extends AtomicInteger {
}
