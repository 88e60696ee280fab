/*
 * Tests the IOUtils methods that copy between a file channel at an explicit position and another
 * channel through a caller-supplied buffer. Each test writes its text to a fresh file through
 * channel(), calls IOUtils, and checks the returned byte count and the bytes that arrived. The
 * transfer tests also check that the file's own position is unchanged by the call. SlowChannel
 * accepts data only in small pieces, so partial writes can be observed.
 */
package obritix.ftc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 to a new file in the rule's folder, which JUnit deletes after each
     * test. The file is opened for both reading and writing, since transferFrom writes into it,
     * and the channel starts at position 0.
     */
    private FileChannel channel(String content) throws IOException {
        Path path = Files.write(folder.newFile().toPath(), content.getBytes(StandardCharsets.UTF_8));
        return FileChannel.open(path, StandardOpenOption.READ, StandardOpenOption.WRITE);
    }

    /** A destination that takes at most three bytes a call, as a full socket does. */
    private static final class SlowChannel implements WritableByteChannel {
        final ByteArrayOutputStream taken = new ByteArrayOutputStream();

        public int write(ByteBuffer src) {
            // Taking min(3, remaining) advances src by exactly the count returned, so the caller
            // finds the rest still in the buffer; an empty buffer yields 0.
            int count = Math.min(3, src.remaining());
            for (int i = 0; i < count; i++) {
                taken.write(src.get());
            }
            return count;
        }

        public boolean isOpen() {
            return true;
        }

        public void close() {
        }
    }

    @Test
    public void argumentsAreChecked() throws IOException {
        FileChannel file = channel("abc");
        WritableByteChannel sink = new SlowChannel();
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Each row leaves every argument valid except one: a null file, a negative position, a
        // negative count, a null destination or a null buffer.
        Object[][] cases = {
            {null, 0L, 1L, sink, buffer}, {file, -1L, 1L, sink, buffer},
            {file, 0L, -1L, sink, buffer}, {file, 0L, 1L, null, buffer},
            {file, 0L, 1L, sink, null}};
        for (Object[] c : cases) {
            try {
                IOUtils.transferToNonBlock((FileChannel) c[0], (Long) c[1], (Long) c[2],
                        (WritableByteChannel) c[3], (ByteBuffer) c[4]);
                fail("accepted " + java.util.Arrays.toString(c));
            } catch (IllegalArgumentException expected) {
            }
        }
        // For transferFromNonBlock only a negative position is checked.
        try {
            IOUtils.transferFromNonBlock(file, -1, 1, Channels.newChannel(
                    new ByteArrayInputStream(new byte[1])), buffer);
            fail("accepted a negative position");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void partialWritesStopAndTheSourcePositionIsRestored() throws IOException {
        FileChannel file = channel("0123456789");
        file.position(5);
        SlowChannel sink = new SlowChannel();
        // Trace: from position 1 with count 6, the sink takes only "123" and 3 is returned. The
        // call from 4 adds "456" and also returns 3. The last call, with a three-byte buffer,
        // moves all six bytes "234567" from 2.
        assertEquals(3, IOUtils.transferToNonBlock(file, 1, 6, sink, ByteBuffer.allocate(16)));
        assertEquals(5, file.position());
        assertEquals(3, IOUtils.transferTo(file, 4, 6, sink, ByteBuffer.allocate(16)));
        assertEquals(5, file.position());
        assertEquals(6, IOUtils.transferTo(file, 2, 6, sink, ByteBuffer.allocate(3)));
        assertEquals("123456234567", sink.taken.toString("UTF-8"));
        assertEquals(5, file.position());
    }

    @Test
    public void transferFromWritesAtThePositionAndRestoresIt() throws IOException {
        FileChannel file = channel("0123456789");
        // Three of the six source bytes are written at offset 2, replacing "234" with "abc", while
        // the file's position stays at 0.
        assertEquals(3, IOUtils.transferFromNonBlock(file, 2, 3, Channels.newChannel(
                new ByteArrayInputStream("abcdef".getBytes(StandardCharsets.UTF_8))),
                ByteBuffer.allocate(16)));
        assertEquals(0, file.position());
        ByteBuffer content = ByteBuffer.allocate(10);
        file.read(content, 0);
        assertEquals("01abc56789", new String(content.array(), StandardCharsets.UTF_8));
    }
}
