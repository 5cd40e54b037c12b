/*
 * Writes gzip-format data on top of another sink. The constructor writes the fixed ten-byte header
 * into the buffered sink. write updates a CRC32 over the raw bytes and passes them to a
 * raw-deflate sink. close finishes the deflate stream, appends the CRC and input-length trailer,
 * then releases the deflater and the underlying sink. The trailer is written only in close, so the
 * output is not a complete gzip stream until close has run.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements DataSink {
  public final BufferedOutputSink gzipSink;
  public final Deflater deflater;
  public final DeflaterOutputSink deflaterSink;
  public boolean closed;
  public final CRC32 crc;

  public GzipSink( DataSink sink) {
    NullChecks.checkNotNullParameter(sink, "sink");
    this. gzipSink = new BufferedOutputSink(sink);
    // nowrap true makes the deflater emit raw deflate data without its own header and checksum,
    // because the gzip header and trailer take their place.
    this.deflater = new Deflater(/* level = */ -1, /* nowrap = */ true);
    this.deflaterSink = new DeflaterOutputSink(gzipSink, deflater);
    this.crc = new CRC32();

    Buffer buffer = this.gzipSink.buffer;

    buffer.writeShort(8075); // Two-byte gzip header.
    buffer.writeByte(8); // Compression method (CM): Deflate.
    buffer.writeByte(0); // Flags (FLG).
    buffer.writeInt(0); // Modification time (MTIME).
    buffer.writeByte(0); // Extra flags (XFL).
    buffer.writeByte(0); // Operating system (OS).
  }

   @Override 
  public final void write(Buffer source, long byteCount) throws IOException {
    NullChecks.checkNotNullParameter(source, "source");
    if ((byteCount >= 0)) {
    } else {
      String message = AnalyticsLogger.concat("byteCount < 0: ", byteCount);
      throw new IllegalArgumentException(message.toString());
    }

    if (byteCount == 0L) return;

    // The checksum has to be taken before deflaterSink.write, which consumes these bytes from
    // source. The loop reads segment data in place and covers exactly byteCount bytes.
    Segment head = source.head;
    NullChecks.checkNotNull(head);
    long remaining = byteCount;
    while (remaining > 0) {
      // For example, with byteCount 10 and a first segment holding 6 readable bytes, 6 bytes are
      // checksummed from that segment and 4 from the next.
      int segmentLength = (int) Math.min(remaining, head.limit - head.pos);
      crc.update(head.data, head.pos, segmentLength);
      remaining -= segmentLength;
      head = head.next;
      NullChecks.checkNotNull(head);
    }

    deflaterSink.write(source, byteCount);
  }

   @Override 
  public final void close() {
    Deflater deflater = this.deflater;
    BufferedOutputSink sink = this.gzipSink;

    if (this.closed) {
      return;
    }

    // Each cleanup step runs even if an earlier one failed. Only the first throwable is kept, and
    // it is rethrown after closed has been set.
    Throwable thrown = null;
    try {
      deflater.finish();
      deflaterSink.deflate(false);
      sink.writeIntLe((int) crc.getValue()); // CRC (little-endian, as gzip stores it).
      // getBytesRead is the uncompressed input size. The int cast keeps the low 32 bits, which is
      // what gzip's length field holds.
      sink.writeIntLe((int) deflater.getBytesRead()); // Length of the input.
    } catch ( Throwable t) {
      thrown = t;
    }

    try {
      deflater.end();
    } catch ( Throwable t) {
      if (thrown == null) thrown = t;
    }

    try {
      sink.close();
    } catch ( Throwable t) {
      if (thrown == null) thrown = t;
    }
    this.closed = true;

    if (thrown != null) throw sneakyThrow(thrown);
  }

   @Override 
  public final void flush() throws IOException {
    deflaterSink.flush();
  }

   @Override 
  public final Timeout timeout() {
    return gzipSink.timeout();
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
