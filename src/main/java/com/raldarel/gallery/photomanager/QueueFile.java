/*
 * Persists a FIFO queue of byte arrays in one file used as a circular buffer behind a 16-byte
 * header of four big-endian ints: file length, element count, first element position and last
 * element position. Each element is a 4-byte length followed by its data, and positions past the
 * end of the file wrap to just after the header. The constructor creates or reads the header, add
 * grows the file when needed and appends, remove drops the oldest element and clear resets to the
 * initial size. Each mutation writes data first and the header last, and the in-memory fields
 * mirror the header.
 */
package com.raldarel.gallery.photomanager;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class QueueFile implements Closeable {
    public static final Logger LOGGER = Logger.getLogger(QueueFile.class.getName());
    /**
     * Reused by writeHeader, add and remove for header and length bytes, so these calls must not
     * overlap.
     */
    public final byte[] headerBuffer = new byte[16];
    public final RandomAccessFile file;
    public int fileLength;
    public int elementCount;
    /**
     * Oldest element as position and length; TextSpan.EMPTY when the queue is empty.
     */
    public TextSpan first;
    public TextSpan last;

    /**
     * Decodes four big-endian bytes at offset, e.g. 00 00 10 00 gives 4096.
     */
    public static int readInt(int offset, byte[] buffer) {
        return ((buffer[offset    ] & 0xff) << 24)
                + ((buffer[offset + 1] & 0xff) << 16)
                + ((buffer[offset + 2] & 0xff) <<  8)
                + ( buffer[offset + 3] & 0xff);
    }

    /**
     * Reads count bytes starting at a ring position; when the span passes the end of the file, the
     * rest is read from just after the header. Example with fileLength 4096: position 4090 and
     * count 10 read 6 bytes at 4090 and 4 bytes at 16.
     */
    public final void ringRead(int position, byte[] buffer, int bufferOffset, int count) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            file.seek(position);
            file.readFully(buffer, bufferOffset, count);
        } else {
            // The read overlaps the EOF.
            int beforeEof = fileLength - position;
            file.seek(position);
            file.readFully(buffer, bufferOffset, beforeEof);
            file.seek(HEADER_LENGTH);
            file.readFully(buffer, bufferOffset + beforeEof, count - beforeEof);
        }
    }

    /**
     * Splits the buffer at end of file the same way ringRead does, continuing the remainder right
     * after the header.
     */
    public final void ringWrite(int position, byte[] buffer, int count) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            file.seek(position);
            file.write(buffer, 0, count);
        } else {
            // The write overlaps the EOF.
            int beforeEof = fileLength - position;
            file.seek(position);
            file.write(buffer, 0, beforeEof);
            file.seek(HEADER_LENGTH);
            file.write(buffer, 0 + beforeEof, count - beforeEof);
        }
    }

    /**
     * Maps a position past the end back into the data area by a single wrap, e.g. 4100 with
     * fileLength 4096 becomes 16 + 4100 - 4096 = 20.
     */
    public final int wrapPosition(int position) {
        return position < fileLength ? position
                : HEADER_LENGTH + position - fileLength;
    }

    public final void add(byte[] data) throws IOException {
        int dataLen = data.length;

        synchronized (this) {
            if ((0 | dataLen) < 0 || dataLen > data.length - 0) {
                throw new IndexOutOfBoundsException();
            }

            expandIfNecessary(dataLen);

            // Insert a new element after the current last element.
            boolean wasEmpty = isEmpty();
            // An empty queue starts at the header end; otherwise the new element follows the last
            // one's length field and data.
            int position = wasEmpty ? HEADER_LENGTH
                    : wrapPosition(last.position + LENGTH_LENGTH + last.length);
            TextSpan newLast = new TextSpan(position, dataLen);

            // Write length.
            byte[] buffer = headerBuffer;
            buffer[0] = (byte) (dataLen >> 24);
            buffer[1] = (byte) (dataLen >> 16);
            buffer[2] = (byte) (dataLen >> 8);
            buffer[3] = (byte) dataLen;
            ringWrite(position, buffer, LENGTH_LENGTH);

            // Write data.
            ringWrite(position + LENGTH_LENGTH, data, dataLen);

            // Commit the addition. If wasEmpty, first == last.
            int firstPosition = wasEmpty ? position : first.position;
            // The header is written only after length and data, so until it is written the file
            // still describes the previous queue.
            writeHeader(fileLength, elementCount + 1, firstPosition, position);
            last = newLast;
            elementCount++;
            if (wasEmpty) first = last; // first element
        }
    }

    /**
     * Bytes taken by header plus elements. Contiguous example: first at 16 and last at 100 with
     * length 10 give 84 + 4 + 10 + 16 = 114. When wrapped, the header lies before last.position,
     * so it is counted there instead of added.
     */
    public final int usedBytes() {
        if (elementCount == 0) return HEADER_LENGTH;

        if (last.position >= first.position) {
            // Contiguous queue.
            return (last.position - first.position)   // all but last entry
                    + LENGTH_LENGTH + last.length // last entry
                    + HEADER_LENGTH;
        } else {
            // tail < head. The queue wraps.
            return last.position                      // buffer front + header
                    + LENGTH_LENGTH + last.length // last entry
                    + fileLength - first.position;            // buffer end
        }
    }

    public final synchronized boolean isEmpty() {
        return elementCount == 0;
    }

    /**
     * Doubles the file size until the free bytes can hold the 4-byte length plus data. Example:
     * fileLength 4096 with 4000 used and an element of 196 needs 200 against 96 free; one doubling
     * adds 4096 and yields 8192.
     */
    public final void expandIfNecessary(int dataLength) throws IOException {
        int elementLength = LENGTH_LENGTH + dataLength;
        int remainingBytes = fileLength - usedBytes();
        if (remainingBytes >= elementLength) return;


        // Expand.
        int previousLength = fileLength;
        int newLength;
        do {
            remainingBytes += previousLength;
            newLength = previousLength << 1;
            previousLength = newLength;
        } while (remainingBytes < elementLength);


        RandomAccessFile rao = file;
        rao.setLength(newLength);
        rao.getChannel().force(true);

        // Calculate the position of the tail end of the data in the ring buffer
        int endOfLastElement = wrapPosition(last.position + LENGTH_LENGTH + last.length);
        int count = 0;

        // If the buffer is split, we need to make it contiguous
        if (endOfLastElement < first.position) {
            FileChannel channel = rao.getChannel();
            channel.position(fileLength); // destination position
            count = endOfLastElement - HEADER_LENGTH;
            if (channel.transferTo(HEADER_LENGTH, count, channel) != count) {
                throw new AssertionError("Copied insufficient number of bytes!");
            }
        }

        // Commit the expansion.
        if (last.position < first.position) {
            // Last moved with the copied block, so it shifts by the old length minus the header,
            // e.g. 40 with old length 4096 becomes 4120.
            int newLastPosition = fileLength + last.position - HEADER_LENGTH;
            writeHeader(newLength, elementCount, first.position, newLastPosition);
            last = new TextSpan(newLastPosition, last.length);
        } else {
            writeHeader(newLength, elementCount, first.position, last.position);
        }

        fileLength = newLength;
    }

    public final synchronized void forEach(FrameWriter elementReader)
            throws IOException {
        // Walks from the first element, reading each length and skipping past it, for elementCount
        // steps.
        int position = first.position;
        for (int i = 0; i < elementCount; i++) {
            TextSpan current = readElement(position);
            elementReader.writeChunk(new FrameBuffer(this, current), current.length);
            position = wrapPosition(current.position + LENGTH_LENGTH + current.length);
        }
    }

    public final TextSpan readElement(int position) throws IOException {
        // Position 0 lies inside the header and marks an absent element.
        if (position == 0) return TextSpan.EMPTY;
        RandomAccessFile rao = file;
        rao.seek(position);
        int length = rao.readInt();
        return new TextSpan(position, length);
    }

    /**
     * Serialises the four fields big-endian into headerBuffer and writes them at offset 0; with
     * "rwd" mode the write reaches the device before returning.
     */
    public final void writeHeader(int fileLength, int elementCount, int first, int last)
            throws IOException {
        int[] headerFields = {
                fileLength, elementCount, first, last
        };
        int position = 0;
        byte[] headerBuffer = this.headerBuffer;
        for (int value : headerFields) {
            headerBuffer[position] = (byte) (value >> 24);
            headerBuffer[position + 1] = (byte) (value >> 16);
            headerBuffer[position + 2] = (byte) (value >> 8);
            headerBuffer[position + 3] = (byte) value;
            position += 4;
        }
        RandomAccessFile file1 = file;
        file1.seek(0);
        file1.write(headerBuffer);
    }

    public final synchronized void remove() throws IOException {
        if (isEmpty()) throw new NoSuchElementException();
        // Removing the only element resets the whole file through clear instead of advancing
        // first.
        if (elementCount == 1) {
            clear();
        } else {
            TextSpan firstEle = first;
            int firstEleLen = firstEle.length;
            int newFirstPosition = wrapPosition(firstEle.position + LENGTH_LENGTH + firstEleLen);
            // The next length is read through ringRead because its four bytes may straddle the end
            // of file.
            ringRead(newFirstPosition, headerBuffer, 0, LENGTH_LENGTH);
            int length = readInt(0, headerBuffer);
            writeHeader(fileLength, elementCount - 1, newFirstPosition, last.position);
            elementCount -= 1;
            first = new TextSpan(newFirstPosition, length);
        }
    }

    public final synchronized void clear() throws IOException {
        // The header records the initial length before the file is truncated, so a failure between
        // the two leaves a header that still fits within the file.
        writeHeader(INITIAL_LENGTH, 0, 0, 0);
        elementCount = 0;
        first = TextSpan.EMPTY;
        last = first;
        if (fileLength > INITIAL_LENGTH) {
            RandomAccessFile tao = file;
            tao.setLength(INITIAL_LENGTH);
            tao.getChannel().force(true);
        }
        fileLength = INITIAL_LENGTH;
    }

    public static final int INITIAL_LENGTH = 4096;
    public static final int HEADER_LENGTH = 16;
    private static final int LENGTH_LENGTH = 4;

    @Override
    public final synchronized void close() throws IOException {
        file.close();
    }

    public QueueFile(File file) throws IOException {

        // A new file is built under a .tmp name and renamed only after its header is written, so
        // the final name never holds a file without a header.
        if (!file.exists()) {
            File tempFile = new File(file.getPath() + ".tmp");

            RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile, "rwd");
            try {
                // Reserve header space.
                randomAccessFile.setLength(INITIAL_LENGTH);

                // Initialize lengths.
                randomAccessFile.seek(0);

                byte[] headerBuffer = new byte[HEADER_LENGTH];

                // write the header fields into buffer
                int position = 0;
                for (int headerField : new int[]{INITIAL_LENGTH, 0, 0, 0}) {
                    headerBuffer[position] = (byte) (headerField >> 24);
                    headerBuffer[position + 1] = (byte) (headerField >> 16);
                    headerBuffer[position + 2] = (byte) (headerField >> 8);
                    headerBuffer[position + 3] = (byte) headerField;
                    position += 4;
                }

                randomAccessFile.write(headerBuffer);
            } finally {
                randomAccessFile.close();
            }

            if (!tempFile.renameTo(file)) throw new IOException("Rename failed!");
        }

        this.file = new RandomAccessFile(file, "rwd");

        // Read header fields
        this.file.seek(0);
        this.file.readFully(headerBuffer);
        fileLength = readInt(0, headerBuffer);
        long currLength = this.file.length();

        // Throw an exception if actual file length is less than specified length
        if (fileLength > currLength) {
            throw new IOException(
                    "File is truncated. Expected length: " + fileLength + ", Actual length: " + currLength);
        }


        elementCount = readInt(4, headerBuffer);
        int firstOffset = readInt(8, headerBuffer);
        int lastOffset = readInt(12, headerBuffer);
        // Offsets of 0 in an empty queue give TextSpan.EMPTY for both ends.
        first = readElement(firstOffset);
        last = readElement(lastOffset);
    }

    @Override public final String toString() {
        StringBuilder builder = new StringBuilder().append(getClass().getSimpleName())
                .append('[')
                .append("fileLength=")
                .append(fileLength)
                .append(", size=")
                .append(elementCount)
                .append(", first=")
                .append(first)
                .append(", last=")
                .append(last)
                .append(", element lengths=[");
        // Read errors while listing element lengths are logged, and the string is still closed and
        // returned.
        try {
            forEach(new DumpVisitor(this, builder));
        } catch (IOException e) {
            Level level = Level.WARNING;
            LOGGER.log(level, "read error", e);
        }
        builder.append("]]");
        return builder.toString();
    }
}
