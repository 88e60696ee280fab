/*
 * Drives FileServer end to end through real sockets. An in-memory owner serves files of a
 * temporary folder by id, start runs dispatch on a background thread, register obtains access
 * info, and Client speaks the byte protocol: key length and key, operation byte, file id length
 * and id, big-endian long arguments, then one-byte codes or data back. The tests cover key checks
 * and one-time use, open results taken from the owner's answers, and reads and writes with and
 * without transferTo. They also cover size and position, close notification, the client limit,
 * idle timeout and stop, which runs after each test.
 */
package obritix.ftc.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import obritix.ftc.common.exception.FailureException;
import obritix.ftc.common.exception.PermissionException;
import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.common.logic.Operation;

public class FileServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returned by the owner, so setters called after start, such as setTestMode and the client
     * timeout, reach the server in the tests that rely on that.
     */
    private final FileServerConfig config = new FileServerConfig();

    private final Set<String> locked = new HashSet<String>();

    /**
     * Synchronized because the dispatcher thread appends through fileChannelClosed while the test
     * thread reads it.
     */
    private final List<String> closed = Collections.synchronizedList(new ArrayList<String>());

    private FileServer server;

    private Thread dispatcher;

    /** The library's caller: files of the temporary folder, named by their id. */
    private final FileServerOwner owner = new FileServerOwner() {
        public FileServerConfig getConfig() {
            return config;
        }

        // The id picks the behaviour. "denied" throws PermissionException and "broken" throws
        // FailureException, which the open test expects as NO_PERMISSION and FAILURE. A missing
        // file returns null, expected as FILE_NOT_FOUND.
        public FileChannel createFileChannel(Object requester, byte[] fileId, boolean readOnly)
                throws PermissionException, FailureException {
            String name = new String(fileId, StandardCharsets.UTF_8);
            if (name.equals("denied")) {
                throw new PermissionException(name);
            }
            if (name.equals("broken")) {
                throw new FailureException(name, null);
            }
            Path path = folder.getRoot().toPath().resolve(name);
            if (!Files.exists(path)) {
                return null;
            }
            try {
                // FileChannel.open with no options opens for reading only.
                return readOnly ? FileChannel.open(path) : FileChannel.open(path,
                        StandardOpenOption.READ, StandardOpenOption.WRITE);
            } catch (IOException e) {
                throw new FailureException(name, e);
            }
        }

        public boolean isLocked(Object requester, byte[] fileId) {
            return locked.contains(new String(fileId, StandardCharsets.UTF_8));
        }

        public void fileChannelClosed(Object requester, byte[] fileId) {
            // Recorded as requester:id, so with requester "me" the close test compares against
            // "me:a.txt".
            closed.add(requester + ":" + new String(fileId, StandardCharsets.UTF_8));
        }

        // Exceptions are dropped here; failures show up through the protocol replies the tests
        // assert.
        public void exceptionRaised(Exception e, byte[] fileId) {
        }

        public void exceptionRaised(Exception e) {
        }
    };

    /**
     * Port stays 0, so a free port is chosen. The 20 ms select timeout lets the dispatch loop
     * notice idle clients and stop soon. The FINEST log goes into the temporary folder, where the
     * idle test reads it back.
     */
    private void start() throws IOException {
        config.setHostName("127.0.0.1");
        config.setSelectTimeout(20);
        config.setOutputLogFilename(new File(folder.getRoot(), "server.log").getPath());
        config.setLoglevel(FileServerConfig.LogLevel.FINEST);
        server = new FileServer(owner);
        // dispatch blocks until stop, so it runs on its own thread.
        dispatcher = new Thread(server::dispatch);
        dispatcher.start();
    }

    @After
    public void stop() throws InterruptedException {
        // server is null when a test failed before start.
        if (server != null) {
            server.stop();
            // The join is bounded so a dispatcher that does not end cannot hang the suite.
            dispatcher.join(5000);
        }
    }

    private Path file(String name, String content) throws IOException {
        return Files.write(folder.getRoot().toPath().resolve(name),
                content.getBytes(StandardCharsets.UTF_8));
    }

    private FileChannelAccessInfo register(String name, boolean useTransferTo) {
        return server.createFileChannelInfo("me", name.getBytes(StandardCharsets.UTF_8), null,
                useTransferTo);
    }

    /** A client speaking the wire protocol over a plain socket. */
    private static final class Client implements AutoCloseable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        /**
         * The five-second read timeout turns a missing reply into a SocketTimeoutException instead
         * of a hang.
         */
        Client(String host, int port) throws IOException {
            socket = new Socket(host, port);
            socket.setSoTimeout(5000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        Client(FileChannelAccessInfo info) throws IOException {
            this(info.getHost(), info.getPort());
        }

        /**
         * Length goes as one signed byte before the key; the return is the reply code, or -1 once
         * the server has closed the socket.
         */
        int sendKey(byte[] key) throws IOException {
            out.writeByte(key.length);
            out.write(key);
            return in.read();
        }

        int open(Operation operation, byte[] fileId) throws IOException {
            out.writeByte(operation.getCode());
            out.writeByte(fileId.length);
            out.write(fileId);
            return in.read();
        }

        /**
         * Each argument is written as an 8-byte big-endian long; no reply is read here, so callers
         * read whatever the operation answers.
         */
        void operation(Operation operation, long... arguments) throws IOException {
            out.writeByte(operation.getCode());
            for (long argument : arguments) {
                out.writeLong(argument);
            }
        }

        /**
         * The count travels as a long; readFully throws EOFException if the server sends fewer
         * bytes and closes.
         */
        byte[] read(long position, int count) throws IOException {
            operation(Operation.READ, position, count);
            byte[] bytes = new byte[count];
            in.readFully(bytes);
            return bytes;
        }

        public void close() throws IOException {
            socket.close();
        }
    }

    /** Connects with the key of a fresh registration and opens the file. */
    private Client opened(String name, Operation operation, boolean useTransferTo)
            throws IOException {
        // Registers afresh on each call because, outside test mode, a key is accepted only once.
        FileChannelAccessInfo info = register(name, useTransferTo);
        Client client = new Client(info);
        assertEquals(ErrorCode.OK.getCode(), client.sendKey(info.getAccessKey()));
        assertEquals(ErrorCode.OK.getCode(), client.open(operation, info.getFileId()));
        return client;
    }

    private int openResult(String name) throws IOException {
        FileChannelAccessInfo info = register(name, true);
        try (Client client = new Client(info)) {
            client.sendKey(info.getAccessKey());
            return client.open(Operation.OPEN_READ_ONLY, info.getFileId());
        }
    }

    @Test
    public void accessKeyIsValidatedAndUsedOnce() throws IOException {
        file("a.txt", "abc");
        start();
        FileChannelAccessInfo info = register("a.txt", true);
        assertEquals("127.0.0.1", info.getHost());
        assertTrue(info.getPort() > 0);
        assertArrayEquals("a.txt".getBytes(StandardCharsets.UTF_8), info.getFileId());
        // The first use of the key gets OK; the next connection with the same key gets INVALID_KEY
        // and then end of stream.
        try (Client client = new Client(info)) {
            assertEquals(ErrorCode.OK.getCode(), client.sendKey(info.getAccessKey()));
        }
        try (Client client = new Client(info)) {
            assertEquals(ErrorCode.INVALID_KEY.getCode(), client.sendKey(info.getAccessKey()));
            assertEquals(-1, client.in.read());
        }
        try (Client client = new Client(info)) {
            assertEquals(ErrorCode.INVALID_KEY.getCode(), client.sendKey(new byte[] {1, 2, 3}));
        }
        try (Client client = new Client(info)) {
            // Sends 0xFF as the key length byte; the server is expected to close without any
            // reply.
            client.out.writeByte(-1);
            assertEquals(-1, client.in.read());
        }
        // Changed after start, and registrations made from here on can be reused, as the two
        // connections below check.
        config.setTestMode(true);
        FileChannelAccessInfo reusable = register("a.txt", true);
        for (int i = 0; i < 2; i++) {
            try (Client client = new Client(reusable)) {
                assertEquals(ErrorCode.OK.getCode(), client.sendKey(reusable.getAccessKey()));
            }
        }
    }

    @Test
    public void openReportsTheOwnersAnswer() throws IOException {
        file("a.txt", "abc");
        start();
        opened("a.txt", Operation.OPEN_READ_ONLY, true).close();
        opened("a.txt", Operation.OPEN_READ_WRITE, true).close();
        assertEquals(ErrorCode.FILE_NOT_FOUND.getCode(), openResult("missing"));
        assertEquals(ErrorCode.NO_PERMISSION.getCode(), openResult("denied"));
        assertEquals(ErrorCode.FAILURE.getCode(), openResult("broken"));
        // The key was registered for a.txt, so asking for b.txt must be refused even though the
        // owner would open it.
        FileChannelAccessInfo info = register("a.txt", true);
        try (Client client = new Client(info)) {
            client.sendKey(info.getAccessKey());
            assertEquals(ErrorCode.NO_PERMISSION.getCode(), client.open(Operation.OPEN_READ_ONLY,
                    "b.txt".getBytes(StandardCharsets.UTF_8)));
        }
    }

    @Test
    public void readSendsTheRequestedRange() throws IOException {
        file("a.txt", "0123456789");
        start();
        // Both modes are run because useTransferTo chooses how the server moves file bytes to the
        // socket.
        for (boolean useTransferTo : new boolean[] {true, false}) {
            try (Client client = opened("a.txt", Operation.OPEN_READ_ONLY, useTransferTo)) {
                assertEquals("2345", new String(client.read(2, 4), StandardCharsets.UTF_8));
                assertEquals("89", new String(client.read(8, 2), StandardCharsets.UTF_8));
                // Position 8 plus count 5 runs past the 10-byte file, so only "89" comes back and
                // then the server closes the connection.
                client.operation(Operation.READ, 8, 5);
                assertEquals('8', client.in.read());
                assertEquals('9', client.in.read());
                assertEquals(-1, client.in.read());
            }
        }
    }

    @Test
    public void writeStoresTheBytesUnlessTheFileIsLocked() throws Exception {
        Path path = file("a.txt", "0123456789");
        file("locked.txt", "0123");
        locked.add("locked.txt");
        start();
        for (boolean useTransferTo : new boolean[] {true, false}) {
            try (Client client = opened("a.txt", Operation.OPEN_READ_WRITE, useTransferTo)) {
                // WRITE takes position and count and replies OK before the data is sent. "abc" at
                // 1 turns 0123456789 into 0abc456789, then "xyz" at 6 gives 0abc45xyz9.
                client.operation(Operation.WRITE, useTransferTo ? 1 : 6, 3);
                assertEquals(ErrorCode.OK.getCode(), client.in.read());
                client.out.write(useTransferTo ? "abc".getBytes() : "xyz".getBytes());
                // Reading bytes 2 and 3 shows the write landed and that the session accepts
                // commands again; both rounds yield "bc".
                assertEquals("bc", new String(client.read(2, 2), StandardCharsets.UTF_8));
            }
        }
        assertEquals("0abc45xyz9", new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
        try (Client client = opened("locked.txt", Operation.OPEN_READ_WRITE, true)) {
            // On a locked file the reply is FILE_LOCKED and no data is sent; the read after it
            // shows the content unchanged.
            client.operation(Operation.WRITE, 0, 2);
            assertEquals(ErrorCode.FILE_LOCKED.getCode(), client.in.read());
            assertEquals("01", new String(client.read(0, 2), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void sizeAndPositionAreReadAndChanged() throws IOException {
        Path path = file("a.txt", "0123456789");
        start();
        try (Client client = opened("a.txt", Operation.OPEN_READ_WRITE, true)) {
            // An unknown operation byte; the next assertion expects the session to skip it and
            // still answer GET_SIZE.
            client.out.writeByte(99);
            client.operation(Operation.GET_SIZE);
            assertEquals(10, client.in.readLong());
            client.operation(Operation.SET_SIZE, 4);
            assertEquals(ErrorCode.OK.getCode(), client.in.read());
            // Truncating to 4 and then growing to 20 keeps "0123" and leaves the new bytes zero,
            // as content[10] checks after the session ends.
            client.operation(Operation.SET_SIZE, 20);
            assertEquals(ErrorCode.OK.getCode(), client.in.read());
            client.operation(Operation.GET_SIZE);
            assertEquals(20, client.in.readLong());
            client.operation(Operation.SET_POSITION, 7);
            assertEquals(ErrorCode.OK.getCode(), client.in.read());
            client.operation(Operation.GET_POSITION);
            assertEquals(7, client.in.readLong());
        }
        byte[] content = Files.readAllBytes(path);
        assertEquals(20, content.length);
        assertEquals("0123", new String(content, 0, 4, StandardCharsets.UTF_8));
        assertEquals(0, content[10]);
    }

    @Test
    public void closeTellsTheOwnerAndEndsTheConnection() throws Exception {
        file("a.txt", "abc");
        start();
        try (Client client = opened("a.txt", Operation.OPEN_READ_ONLY, true)) {
            // CLOSE gets no reply; the server ends the connection and tells the owner, which
            // records me:a.txt.
            client.operation(Operation.CLOSE);
            assertEquals(-1, client.in.read());
        }
        assertEquals(Collections.singletonList("me:a.txt"), closed);
        // A client that just goes away is closed at once, not after the client timeout.
        opened("a.txt", Operation.OPEN_READ_ONLY, true).close();
        // Polls for up to 100 × 20 ms = 2 s, since the dispatcher notices the dropped socket on
        // its own thread.
        for (int i = 0; i < 100 && closed.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("me:a.txt", "me:a.txt"), closed);
    }

    @Test
    public void aClientOverTheLimitIsTurnedAway() throws IOException {
        config.setMaxClients(1);
        start();
        FileChannelAccessInfo info = register("a.txt", true);
        // With a limit of 1, the second connection gets MAX_CLIENTS_REACHED and end of stream,
        // while the first can still send its key.
        try (Client first = new Client(info); Client second = new Client(info)) {
            assertEquals(ErrorCode.MAX_CLIENTS_REACHED.getCode(), second.in.read());
            assertEquals(-1, second.in.read());
            assertEquals(ErrorCode.OK.getCode(), first.sendKey(info.getAccessKey()));
        }
    }

    @Test
    public void idleClientsTimeOutAndStopEndsDispatch() throws Exception {
        // A silent client should be dropped after about 200 ms of inactivity; the check allows 50
        // ms below that.
        config.setClientTimeout(200);
        start();
        FileChannelAccessInfo info = register("a.txt", true);
        try (Client idle = new Client(info)) {
            long started = System.currentTimeMillis();
            assertEquals(-1, idle.in.read());
            assertTrue(System.currentTimeMillis() - started >= 150);
        }
        // Raised again so the active client is closed only by stop, which must also end the
        // dispatcher thread.
        config.setClientTimeout(60000);
        try (Client active = new Client(info)) {
            assertEquals(ErrorCode.OK.getCode(), active.sendKey(info.getAccessKey()));
            server.stop();
            dispatcher.join(5000);
            assertTrue(!dispatcher.isAlive());
            assertEquals(-1, active.in.read());
        }
        // The log written at FINEST to the configured file must record both the connection and the
        // shutdown.
        String log = new String(Files.readAllBytes(new File(config.getOutputLogFilename())
                .toPath()), StandardCharsets.UTF_8);
        assertNotNull(log);
        assertTrue(log, log.contains("Cliente conectado"));
        assertTrue(log, log.contains("Fechando conexoes."));
    }
}
