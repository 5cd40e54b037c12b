package com.raldarel.gallery.photomanager;

/** A unit of work that can be queued and run later. */
public interface Task2 {
    /**
     * Takes and returns nothing; failures can escape only as unchecked exceptions.
     */
    void run();
}
