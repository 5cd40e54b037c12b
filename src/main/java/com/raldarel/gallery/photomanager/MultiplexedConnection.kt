/*
 * Manages one multiplexed, framed connection over a socket. It keeps open streams by id, writes
 * frames through Http2FrameWriter, reads them with a ReaderTask, and runs queued work on queues
 * from the builder's TaskRunner. The stream map, the counters and the shutdown flag are guarded by
 * the instance monitor, while frames are written outside it or under the writer's own lock.
 * writeData paces outgoing data against the peer window, and removeStream wakes any writer waiting
 * there. closeConnection sends GOAWAY once, then tears down the streams, the writer, the socket
 * and the queues.
 */
package com.raldarel.gallery.photomanager

import java.io.Closeable
import java.io.IOException
import java.io.InterruptedIOException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class MultiplexedConnection(
    builder: ConnectionBuilder
) : Closeable {
    // Internal state of this connection is guarded by 'this'. No blocking network or file
    // operations are performed within this lock.
    val clientSide: Boolean = builder.clientSide

    @JvmField
    val streamHandler: PushListener = builder.streamHandler

    /**
     * Ids of pushed streams whose push request is still pending.
     */
    @JvmField
    val currentPushRequests = LinkedHashSet<Int>()

    /**
     * Open streams keyed by stream ID.
     */
    private val streams = LinkedHashMap<Int, Stream>()
    val connectionName: String = builder.connectionName

    /**
     * Stream ID sent with the GOAWAY frame.
     */
    var lastStreamId: Int = 0

    /**
     * Next stream ID: odd on the client side, even otherwise.
     */
    private var nextStreamId: Int = if (builder.clientSide) 3 else 2

    /**
     * Set once a GOAWAY frame has been sent.
     */
    var shutdown = false

    private val taskRunner = builder.taskRunner

    private val settingsQueue = taskRunner.newQueue()

    private val pingQueue = taskRunner.newQueue()
    private val streamQueue = taskRunner.newQueue()

    private val listener = builder.listener

    /**
     * Settings of this side of the connection.
     */
    internal val localSettings: IntSlots = IntSlots().apply {
        if (builder.clientSide) {
            setSlot(7, 0x01000000)
        }
    }

    /**
     * Settings of the peer; starts with the defaults.
     */
    private var peerSettings: IntSlots = DEFAULT_SETTINGS

    /**
     * Limit for `bytesSentInWindow`; writes wait while it is reached.
     */
    private var peerWindowSize: Long = peerSettings.getValueOrDefault().toLong()

    private val socket = builder.socket

    /**
     * Writes frames to the socket's sink.
     */
    val writer = Http2FrameWriter(builder.sink, builder.clientSide)

    /**
     * Reads frames from the socket's source.
     */
    private val reader = ReaderTask(this, FrameReader(builder.source, builder.clientSide))

    val pendingPongs = LinkedHashSet<Int>()

    private var bytesLeftInWindow: Long = 0L

    private var bytesReadTotal: Long = 0L

    private var bytesReadPending: Long = 0L

    private var bytesWrittenTotal: Long = 0L

    private var unacknowledgedBytes: Long = 0L

    private var bytesSentInWindow: Long = 0L

    private var peerWindowLimit: Long = 0L


    private var windowThreshold: Long = 0L

    init {
        // A zero interval disables pinging; otherwise a PingTask is scheduled on settingsQueue,
        // with the interval converted to nanoseconds as its first delay.
        val pingIntervalMillis = builder.pingIntervalMillis
        if (pingIntervalMillis != 0) {
            val intervalNanos = TimeUnit.MILLISECONDS.toNanos(pingIntervalMillis.toLong())
            settingsQueue.schedule(
                NamedRunnable("$connectionName ping", PingTask(this, intervalNanos)),
                intervalNanos
            )
        }
    }


    // Sends GOAWAY, then closes all streams, the writer, the socket and the task queues.
    fun closeConnection(
        errorCode: ErrorCode,
        streamErrorCode: ErrorCode,
        cause: IOException?
    ) {
        // Each teardown step catches its own IOException, so a failed GOAWAY or stream close does
        // not stop the writer, socket and queues from closing.
        try {
            sendGoAway(errorCode)
        } catch (_: IOException) {

        }
        // The streams are copied and the map cleared under the lock, and then closed outside it,
        // so Stream.close runs without holding the connection monitor.
        var streamsCopy: Array<Stream>?
        synchronized(this) {
            streamsCopy = if (streams.isEmpty()) null else streams.values.toTypedArray()
            streams.clear()
        }
        if (streamsCopy != null) {
            for (stream in streamsCopy as Array<out Stream>) {
                try {
                    stream.close(streamErrorCode, cause)
                } catch (_: IOException) {
                }
            }
        }
        try {
            writer.close()
        } catch (_: IOException) {
        }
        try {
            socket.close()
        } catch (_: IOException) {
        }
        settingsQueue.shutdown()
        pingQueue.shutdown()
        streamQueue.shutdown()
    }

    fun failConnection(e: IOException) {
        val errorCode = ErrorCode.PROTOCOL_ERROR
        closeConnection(errorCode, errorCode, e)
    }

    @Synchronized
    fun getStream(id: Int): Stream? {
        return streams[id]
    }

    @Synchronized
    fun hasCapacity(baseCapacity: Long) = when {
        shutdown -> false
        // Capacity is reported only when the connection is not shut down and either the window
        // left has reached peerWindowLimit or the caller's baseCapacity is below windowThreshold.
        bytesLeftInWindow >= peerWindowLimit || baseCapacity < windowThreshold -> true
        else -> false
    }

    @Synchronized
    fun removeStream(id: Int): Stream? {
        val removed = streams.remove(id)
        (this as Object).notifyAll()
        return removed
    }

    @Throws(IOException::class)
    fun sendGoAway(statusCode: ErrorCode) {
        // Locks are taken writer first, then this. The shutdown flag is flipped under the monitor
        // so GOAWAY is sent at most once, and the frame is written after the monitor is released.
        synchronized(writer) {
            val lastId: Int
            synchronized(this) {
                if (shutdown) return
                shutdown = true
                lastId = lastStreamId
            }
            writer.goAway(lastId, statusCode, Util.EMPTY_BYTE_ARRAY)
        }
    }

    // Sends a connection-level window update once half of the local window is pending.
    @Synchronized
    fun acknowledgeBytes(increment: Long) {
        bytesWrittenTotal += increment
        val bytesAcknowledgedPendingWindowUpdate =
            bytesWrittenTotal - unacknowledgedBytes
        // If getValueOrDefault() gives 1000, increments of 300 and 250 leave 550 pending, which
        // reaches 500. A window update of 550 then goes out, and unacknowledgedBytes rises by the
        // same amount.
        if (bytesAcknowledgedPendingWindowUpdate >= localSettings.getValueOrDefault() / 2) {
            writeWindowUpdate(0, bytesAcknowledgedPendingWindowUpdate)
            unacknowledgedBytes += bytesAcknowledgedPendingWindowUpdate
        }
    }

    fun writeData(streamId: Int, outFinished: Boolean, source: Buffer, byteCount: Long) {
        var toWrite: Int
        var remaining = byteCount
        // A zero byteCount still writes one empty data frame, so the finish flag reaches the peer.
        if (byteCount == 0L) {
            writer.data(outFinished, streamId, source, 0)
            return
        }
        while (remaining > 0) {
            synchronized(this) {
                try {
                    // The writer blocks while the bytes sent fill the peer window and fails with
                    // IOException if its stream is removed meanwhile. An interrupt is restored on
                    // the thread and raised as InterruptedIOException.
                    while (bytesSentInWindow >= peerWindowSize) {
                        if (!streams.containsKey(streamId)) {
                            throw IOException("stream closed")
                        }
                        (this as Object).wait()
                    }
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw InterruptedIOException()
                }
                toWrite = minOf(
                    remaining,
                    peerWindowSize - bytesSentInWindow
                ).toInt()
                // Each chunk is capped by the bytes remaining, the window left and the frame size.
                // With a window of 100, 80 bytes already sent, 50 remaining and maxFrameSize 16,
                // the first chunk is 16 and the next is 4, after which the loop waits. Only the
                // last chunk carries outFinished.
                toWrite = minOf(toWrite, writer.maxFrameSize)
                bytesSentInWindow += toWrite.toLong()
            }
            remaining -= toWrite.toLong()
            writer.data(outFinished && remaining == 0L, streamId, source, toWrite)
        }
    }

    fun writeRstStream(streamId: Int, errorCode: ErrorCode) {
        val tag = "$connectionName[$streamId] writeSynReset"
        // The reset is queued on settingsQueue instead of being written on the caller's thread,
        // and the tag names the connection and the stream.
        TaskQueue.execute(settingsQueue, tag, ResetStreamTask(this, streamId, errorCode, 1))
    }

    fun writeWindowUpdate(streamId: Int, increment: Long) {
        val tag = "$connectionName[$streamId] windowUpdate"
        TaskQueue.execute(settingsQueue, tag, WindowUpdateTask(this, streamId, increment))
    }

    /**
     * A normal close sends NO_ERROR in GOAWAY and cancels each open stream with no cause.
     */
    override fun close() = closeConnection(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null)
    fun flush() = writer.flush()

    companion object {

        private val DEFAULT_SETTINGS: IntSlots = IntSlots().apply {
            setSlot(7, 0xffff)
            setSlot(5, 16384)
        }
    }
}
