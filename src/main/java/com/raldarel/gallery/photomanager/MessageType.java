package com.raldarel.gallery.photomanager;

/**
 * Kinds of message, each carrying its numeric value.
 */
public enum MessageType implements NumberProvider {
    /**
     * getNumber() returns these stored values, not ordinal(), so reordering the constants leaves
     * the numbers unchanged.
     */
    UNKNOWN(0), DATA_MESSAGE(1), TOPIC(2), DISPLAY_NOTIFICATION(3);

    public final int number;

    @Override
    public final int getNumber() {
        return number;
    }

    MessageType(int number) {
        this.number = number;
    }
}
