/*
 * Copies bytes between a FileChannel and another channel through a ByteBuffer, as a replacement
 * for the FileChannel transfer methods. Each method checks its arguments, saves the file channel's
 * own position, and seeks to the requested offset. It then moves data and restores the saved
 * position before each return, so transfers work at an absolute offset without moving the
 * channel's position. transferTo loops until count bytes are sent or a write falls short. The
 * NonBlock variants do a single read and write per call, and the caller adds the returned count to
 * its offset.
 */
package obritix.ftc.utils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

/**
 * Classe com reimplementações de alguns métodos de utilidade de leitura/escrita para caso não possam ser utilizados os
 * métodos de transferência da classe <code>FileChannel</code>.
 *
 *
 */
public class IOUtils {

    /**
     * Transfere os bytes de um arquivo em disco para um canal de rede.
     */
    public static long transferTo(FileChannel srcChannel, long position, long count, WritableByteChannel dstChannel)
            throws IOException {
        // Allocates a fresh 1 MiB (1,048,576-byte) buffer on each call, which bounds the size of
        // each loop pass.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        return transferTo(srcChannel, position, count, dstChannel, buffer);
    }

    /**
     * Transfere os bytes de um arquivo em disco para um canal de rede.
     */
    public static long transferTo(FileChannel srcChannel, long position, long count, WritableByteChannel dstChannel,
            ByteBuffer buffer) throws IOException {
        // Arguments are checked first; a bad one throws IllegalArgumentException before any
        // channel is touched.
        if (srcChannel == null) {
            throw new IllegalArgumentException("srcChannel == null");
        }
        if (position < 0) {
            throw new IllegalArgumentException("position < 0");
        }
        if (count < 0) {
            throw new IllegalArgumentException("count < 0");
        }
        if (dstChannel == null) {
            throw new IllegalArgumentException("dstChannel == null");
        }
        if (buffer == null) {
            throw new IllegalArgumentException("nioBuffer == null");
        }
        long countRemaining = count;
        long totalBytesWritten = 0;
        // The file's position is saved so that each return can put it back.
        long positionBackup = srcChannel.position();
        srcChannel.position(position);
        while (true) {
            // Reaching zero ends the loop; a count of 0 returns 0 on the first pass.
            if (countRemaining <= 0) {
                srcChannel.position(positionBackup);
                return totalBytesWritten;
            }
            buffer.clear();
            // The limit is cut to the bytes still owed, and the int cast is safe because
            // countRemaining is then below remaining(). Example: a count of 2.5 MiB with the 1 MiB
            // buffer reads 1 MiB, 1 MiB, then 0.5 MiB.
            if (buffer.remaining() > countRemaining) {
                buffer.limit((int) countRemaining);
            }
            // End of file returns the total sent so far, which can be less than count.
            int bytesRead = srcChannel.read(buffer);
            if (bytesRead == -1) {
                srcChannel.position(positionBackup);
                return totalBytesWritten;
            }
            buffer.flip();
            int bytesWritten = dstChannel.write(buffer);
            if (bytesWritten == -1) {
                srcChannel.position(positionBackup);
                return totalBytesWritten;
            }
            countRemaining -= bytesWritten;
            totalBytesWritten += bytesWritten;
            // The loop goes on only when the whole chunk was written; after a partial write it
            // returns, and the caller must resume from the returned total.
            if (!buffer.hasRemaining()) {
                continue;
            }
            srcChannel.position(positionBackup);
            return totalBytesWritten;
        }
    }

    /**
     * Transfere os bytes de um arquivo em disco para um canal de rede para o padrão não bloqueante.
     */
    public static long transferToNonBlock(FileChannel srcChannel, long position, long count,
            WritableByteChannel dstChannel, ByteBuffer buffer) throws IOException {
        if (srcChannel == null) {
            throw new IllegalArgumentException("srcChannel == null");
        }
        if (position < 0) {
            throw new IllegalArgumentException("position < 0");
        }
        if (count < 0) {
            throw new IllegalArgumentException("count < 0");
        }
        if (dstChannel == null) {
            throw new IllegalArgumentException("dstChannel == null");
        }
        if (buffer == null) {
            throw new IllegalArgumentException("nioBuffer == null");
        }
        long totalBytesWritten = 0;
        long positionBackup = srcChannel.position();
        srcChannel.position(position);
        // Only one chunk is moved per call: the buffer is cleared and capped at count, so at most
        // the smaller of its capacity and count is read.
        buffer.clear();
        if (buffer.remaining() > count) {
            buffer.limit((int) count);
        }
        // A read of 0 bytes leads to an empty write and a return of 0.
        int bytesRead = srcChannel.read(buffer);
        if (bytesRead == -1) {
            srcChannel.position(positionBackup);
            return totalBytesWritten;
        }
        buffer.flip();
        int bytesWritten = dstChannel.write(buffer);
        if (bytesWritten == -1) {
            srcChannel.position(positionBackup);
            return totalBytesWritten;
        }
        totalBytesWritten += bytesWritten;
        // A partial and a full write end the same way, with the position restored and the written
        // count returned; the caller resumes at the returned offset.
        if (buffer.hasRemaining()) {
            srcChannel.position(positionBackup);
            return totalBytesWritten;
        }
        srcChannel.position(positionBackup);
        return totalBytesWritten;
    }

    /**
     * Transfere os bytes de um canal de rede para um arquivo em disco para o padrão não bloqueante.
     */
    public static long transferFromNonBlock(FileChannel dstChannel, long position, long count,
            ReadableByteChannel srcChannel, ByteBuffer buffer) throws IOException {
        // Here the socket side is the source and the file is the destination, the reverse of the
        // two methods above.
        if (srcChannel == null) {
            throw new IllegalArgumentException("srcChannel == null");
        }
        if (position < 0) {
            throw new IllegalArgumentException("position < 0");
        }
        if (count < 0) {
            throw new IllegalArgumentException("count < 0");
        }
        if (dstChannel == null) {
            throw new IllegalArgumentException("dstChannel == null");
        }
        if (buffer == null) {
            throw new IllegalArgumentException("nioBuffer == null");
        }
        long totalBytesWritten = 0;
        // The file's position is saved and moved to the write offset.
        long positionBackup = dstChannel.position();
        dstChannel.position(position);
        buffer.clear();
        if (buffer.remaining() > count) {
            buffer.limit((int) count);
        }
        // A non-blocking socket read can return 0, which leads to an empty write and a return of
        // 0; end of stream (-1) also returns 0, so the result alone does not tell the two apart.
        int bytesRead = srcChannel.read(buffer);
        if (bytesRead == -1) {
            dstChannel.position(positionBackup);
            return totalBytesWritten;
        }
        buffer.flip();
        // The returned count is the number of bytes written to the file, which WriteState adds to
        // its running total.
        int bytesWritten = dstChannel.write(buffer);
        if (bytesWritten == -1) {
            dstChannel.position(positionBackup);
            return totalBytesWritten;
        }
        totalBytesWritten += bytesWritten;
        dstChannel.position(positionBackup);
        return totalBytesWritten;
    }
}
