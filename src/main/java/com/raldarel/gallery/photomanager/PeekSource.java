/*
 * Copies bytes out of the upstream buffer from its own position, asking upstream to load more as
 * needed, so the same bytes can still be read from upstream later. It records the head segment and
 * its pos when created and checks them on each read. If upstream is consumed in between, the peek
 * becomes invalid.
 */
package com.raldarel.gallery.photomanager;

// Reads ahead from the upstream buffer without consuming it.
public final class PeekSource implements Source {
   public boolean closed;
   /**
    * Offset in the upstream buffer of the next byte to peek. It only grows.
    */
   public long position;
   public Segment segment;
   public int segmentPos;
   public final BufferedDataSource upstream;
   public final Buffer upstreamBuffer;

   public PeekSource(BufferedDataSource upstream) {
      this.upstream = upstream;
      Buffer buffer = upstream.getBuffer();
      this.upstreamBuffer = buffer;
      Segment head = buffer.head;
      this.segment = head;
      int pos;
      if (head != null) {
         pos = head.pos;
      } else {
         // -1 marks that no head segment existed yet. A null segment passes the validity check
         // below.
         pos = -1;
      }

      this.segmentPos = pos;
   }

   @Override
   public void close() {
      this.closed = true;
   }

   @Override
   public long read(Buffer sink, long byteCount) {
      boolean validCount;
      if (byteCount >= 0L) {
         validCount = true;
      } else {
         validCount = false;
      }

      if (!validCount) {
         StringBuilder message = new StringBuilder();
         message.append("byteCount < 0: ");
         message.append(byteCount);
         throw new IllegalArgumentException(message.toString().toString());
      } else if (!this.closed) {
         Segment current = this.segment;
         Buffer buffer = this.upstreamBuffer;
         boolean valid;
         if (current != null) {
            boolean unchanged;
            // The peek stays valid only while the buffer's head is the same segment at the same
            // pos recorded earlier. Reading from upstream moves one of them.
            if ((current == buffer.head) && this.segmentPos == buffer.head.pos) {
               unchanged = true;
            } else {
               unchanged = false;
            }

            valid = unchanged;
         } else {
            valid = true;
         }

         if (!valid) {
            throw new IllegalStateException("Peek source is invalid because upstream source was used".toString());
         } else if (byteCount == 0L) {
            return 0L;
         } else if (!this.upstream.request(this.position + 1L)) {
            return -1L;
         } else {
            // If the buffer was empty at construction, the head snapshot is taken now, after
            // request has loaded data.
            if (this.segment == null) {
               current = buffer.head;
               if (current != null) {
                  this.segment = current;
                  this.segmentPos = current.pos;
               }
            }

            // Limits the copy to what is buffered. For example, with size 10, position 4 and
            // byteCount 100, it copies 6 bytes and the position becomes 10.
            byteCount = Math.min(byteCount, buffer.size - this.position);
            this.upstreamBuffer.copyTo(sink, this.position, byteCount);
            this.position += byteCount;
            return byteCount;
         }
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   @Override
   public Timeout timeout() {
      return this.upstream.timeout();
   }
}
