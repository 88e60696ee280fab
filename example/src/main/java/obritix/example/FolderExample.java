/*
 * Runs both sides of a folder listing in one process. A file server, dispatched on its own thread,
 * serves the folder's files over sockets. A navigation servant, exported through a loopback ORB,
 * describes the folder as a single root and its regular files as its children. The client narrows
 * the servant's IOR through a second ORB and asks for each child's unstructured view, whose host,
 * port and access key come from the file server. It then speaks the file server's byte protocol
 * over a socket to print each file's size and first line. Keys are UTF-8 file names, and "."
 * stands for the folder itself.
 */
package obritix.example;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import obritix.ftc.common.exception.FailureException;
import obritix.ftc.common.logic.ErrorCode;
import obritix.ftc.common.logic.Operation;
import obritix.ftc.server.FileChannelAccessInfo;
import obritix.ftc.server.FileServer;
import obritix.ftc.server.FileServerConfig;
import obritix.ftc.server.FileServerOwner;
import obritix.openbus.data_service.DataDescription;
import obritix.openbus.data_service.DataDescriptionFactory;
import obritix.openbus.data_service.DataDescriptionHelper;
import obritix.openbus.data_service.DataNotFound;
import obritix.openbus.data_service.DataView;
import obritix.openbus.data_service.IHierarchicalNavigationDataService;
import obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper;
import obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations;
import obritix.openbus.data_service.IHierarchicalNavigationDataServicePOATie;
import obritix.openbus.data_service.ServiceFailure;
import obritix.openbus.data_service.UnknownViewInterface;
import obritix.openbus.data_service.UnstructuredData;
import obritix.openbus.data_service.UnstructuredDataFactory;
import obritix.openbus.data_service.UnstructuredDataHelper;
import obritix.openbus.data_service.UnstructuredDataImpl;
import obritix.openbus.project.ProjectItemDescription;
import obritix.openbus.project.ProjectItemDescriptionFactory;
import obritix.openbus.project.ProjectItemDescriptionHelper;
import obritix.openbus.project.ProjectItemDescriptionImpl;

/**
 * Lists a folder through the data service and reads its files through the file server, doing
 * the part of the libraries' caller on both sides.
 */
public final class FolderExample {

    /**
     * The only key getChildren accepts; it never names a child, since files() lists only regular
     * files.
     */
    private static final byte[] ROOT_KEY = ".".getBytes(StandardCharsets.UTF_8);

    public static void main(String[] args) throws Exception {
        if (args.length != 1 || !new File(args[0]).isDirectory()) {
            System.out.println(args.length != 1 ? "Usage: FolderExample <folder>"
                    : "Not a folder: " + args[0]);
            return;
        }
        // Made absolute so the paths carried in the item descriptions are absolute.
        File folder = new File(args[0]).getAbsoluteFile();

        FileServer fileServer = new FileServer(new FolderOwner(folder));
        // dispatch runs on its own thread so main can go on to the ORB work; stop in the finally
        // block ends it and join waits for it.
        Thread dispatcher = new Thread(fileServer::dispatch);
        dispatcher.start();
        org.omg.CORBA.ORB serverOrb = orb("127.0.0.1");
        // The client ORB is given no host because it only resolves the IOR and makes calls.
        org.omg.CORBA.ORB clientOrb = orb(null);
        try {
            POA poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
            poa.the_POAManager().activate();
            String ior = serverOrb.object_to_string(poa.servant_to_reference(
                    new IHierarchicalNavigationDataServicePOATie(
                            new FolderNavigation(folder, fileServer))));
            list(IHierarchicalNavigationDataServiceHelper.narrow(clientOrb.string_to_object(ior)));
        } finally {
            fileServer.stop();
            dispatcher.join();
            clientOrb.shutdown(true);
            serverOrb.shutdown(true);
        }
    }

    /** An ORB that knows the three value types; a host, where given, is the one it listens on. */
    private static org.omg.CORBA.ORB orb(String host) {
        // The project item factory is needed because every child arrives as a
        // ProjectItemDescription value, which list casts.
        Properties props = new Properties();
        if (host != null) {
            props.setProperty("OAIAddr", host);
        }
        org.omg.CORBA_2_3.ORB orb = (org.omg.CORBA_2_3.ORB) org.omg.CORBA.ORB.init(
                new String[0], props);
        orb.register_value_factory(DataDescriptionHelper.id(), new DataDescriptionFactory());
        orb.register_value_factory(UnstructuredDataHelper.id(), new UnstructuredDataFactory());
        orb.register_value_factory(ProjectItemDescriptionHelper.id(),
                new ProjectItemDescriptionFactory());
        return orb;
    }

    /** The client: lists the items, then reads each file through its view. */
    private static void list(IHierarchicalNavigationDataService service) throws Exception {
        // The cast to ProjectItemDescription holds because FolderNavigation builds every child
        // with ProjectItemDescriptionImpl.
        for (DataDescription root : service.getRoots()) {
            System.out.println("Folder " + root.fName + ":");
            for (DataDescription child : service.getChildren(root.fKey)) {
                ProjectItemDescription item = (ProjectItemDescription) child;
                UnstructuredData view = (UnstructuredData) service.getDataView(item.fKey,
                        UnstructuredDataHelper.id());
                System.out.println(read(item.fName, view));
            }
        }
    }

    /** Speaks the file server's protocol: key, open read-only, size, read, close. */
    private static String read(String name, UnstructuredData view) throws IOException {
        // writeByte keeps only the low eight bits, so access keys and file keys must be at most
        // 255 bytes. A status byte is expected after the access key and after open, while the
        // GET_SIZE reply is read directly as a long. READ asks for offset 0 and the whole size.
        try (Socket socket = new Socket(view.fHost, view.fPort)) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeByte(view.fAccessKey.length);
            out.write(view.fAccessKey);
            expect(in, "access key");
            out.writeByte(Operation.OPEN_READ_ONLY.getCode());
            out.writeByte(view.fKey.length);
            out.write(view.fKey);
            expect(in, "open");
            out.writeByte(Operation.GET_SIZE.getCode());
            long size = in.readLong();
            out.writeByte(Operation.READ.getCode());
            out.writeLong(0);
            out.writeLong(size);
            ByteArrayOutputStream firstLine = new ByteArrayOutputStream();
            boolean lineEnded = false;
            for (long i = 0; i < size; i++) {
                int b = in.readUnsignedByte();
                // lineEnded stays true once set, so every byte is still read to keep the stream in
                // step, but only bytes before the first CR or LF are kept: "ab\ncd" gives "ab".
                lineEnded |= b == '\n' || b == '\r';
                if (!lineEnded) {
                    firstLine.write(b);
                }
            }
            // No reply is awaited after CLOSE; try-with-resources then closes the socket.
            out.writeByte(Operation.CLOSE.getCode());
            return name + " (" + size + " bytes): "
                    + new String(firstLine.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads one status byte; any code other than OK becomes an IOException naming the refused
     * step.
     */
    private static void expect(DataInputStream in, String step) throws IOException {
        int code = in.readUnsignedByte();
        if (code != ErrorCode.OK.getCode()) {
            throw new IOException(step + " refused with code " + code);
        }
    }

    /** The file server's owner: opens the folder's files, named by their ids. */
    private static final class FolderOwner implements FileServerOwner {
        /**
         * File ids received from the file server are names resolved against this folder.
         */
        private final File folder;

        private final FileServerConfig config = new FileServerConfig();

        FolderOwner(File folder) {
            this.folder = folder;
            // The host name set here is where the file server listens, so the views it hands out
            // point at the loopback address.
            config.setHostName("127.0.0.1");
            config.setOutputLogFilename("%t/obritix-example-ftc.log");
        }

        public FileServerConfig getConfig() {
            return config;
        }

        /**
         * Returns null for an id that does not name an existing regular file. A read-only request
         * opens the file with the default read option, any other request opens it for reading and
         * writing, and an IOException is wrapped with the file's path.
         */
        public FileChannel createFileChannel(Object requester, byte[] fileId, boolean readOnly)
                throws FailureException {
            File file = new File(folder, new String(fileId, StandardCharsets.UTF_8));
            if (!file.isFile()) {
                return null;
            }
            try {
                return readOnly ? FileChannel.open(file.toPath()) : FileChannel.open(
                        file.toPath(), StandardOpenOption.READ, StandardOpenOption.WRITE);
            } catch (IOException e) {
                throw new FailureException(file.getPath(), e);
            }
        }

        public boolean isLocked(Object requester, byte[] fileId) {
            return false;
        }

        public void fileChannelClosed(Object requester, byte[] fileId) {
        }

        /**
         * Errors the file server reports are printed to standard error, tagged with the file name
         * where one is given.
         */
        public void exceptionRaised(Exception e, byte[] fileId) {
            System.err.println(new String(fileId, StandardCharsets.UTF_8) + ": " + e);
        }

        public void exceptionRaised(Exception e) {
            System.err.println(e);
        }
    }

    /** The navigation servant: the folder as the one root, its files as its children. */
    private static final class FolderNavigation
            implements IHierarchicalNavigationDataServiceOperations {
        private final File folder;

        /**
         * Used to obtain access info for each view handed out.
         */
        private final FileServer fileServer;

        FolderNavigation(File folder, FileServer fileServer) {
            this.folder = folder;
            this.fileServer = fileServer;
        }

        /**
         * Builds the description from the file's attributes, with times in epoch milliseconds and
         * the single view UnstructuredData. An IOException while reading attributes or the owner
         * becomes a ServiceFailure carrying its text.
         */
        private static ProjectItemDescriptionImpl item(byte[] key, File file)
                throws ServiceFailure {
            try {
                BasicFileAttributes attributes = Files.readAttributes(file.toPath(),
                        BasicFileAttributes.class);
                return new ProjectItemDescriptionImpl(key, file.getName(),
                        Collections.singleton(UnstructuredDataHelper.id()),
                        Files.getOwner(file.toPath()).getName(), "", file.getPath(),
                        file.isDirectory() ? "DIRECTORY" : "FILE", attributes.size(),
                        file.isDirectory(), file.canRead(), file.canWrite(),
                        attributes.creationTime().toMillis(),
                        attributes.lastModifiedTime().toMillis());
            } catch (IOException e) {
                throw new ServiceFailure(e.toString());
            }
        }

        /** The folder's file with this key, or DataNotFound. */
        private File file(byte[] fKey) throws DataNotFound {
            // A key is accepted only if it resolves to one of the listed regular files; File
            // equality compares paths, so keys such as "../x" or a subfolder's name raise
            // DataNotFound.
            File file = new File(folder, new String(fKey, StandardCharsets.UTF_8));
            if (!Arrays.asList(files()).contains(file)) {
                throw new DataNotFound(new byte[][] {fKey});
            }
            return file;
        }

        private File[] files() {
            // Sorting by path gives the children a stable, name-ordered sequence.
            File[] files = folder.listFiles(File::isFile);
            Arrays.sort(files);
            return files;
        }

        public DataDescription[] getRoots() throws ServiceFailure {
            return new DataDescription[] {item(ROOT_KEY, folder)};
        }

        public DataDescription[] getChildren(byte[] fKey) throws ServiceFailure, DataNotFound {
            // Only the root key has children, so any other key raises DataNotFound.
            if (!Arrays.equals(fKey, ROOT_KEY)) {
                throw new DataNotFound(new byte[][] {fKey});
            }
            List<DataDescription> children = new ArrayList<DataDescription>();
            for (File file : files()) {
                children.add(item(file.getName().getBytes(StandardCharsets.UTF_8), file));
            }
            return children.toArray(new DataDescription[0]);
        }

        public DataView getDataView(byte[] fKey, String fViewInterface)
                throws UnknownViewInterface, DataNotFound {
            // The view interface is checked before the key, so a bad interface raises
            // UnknownViewInterface even for an unknown key.
            if (!fViewInterface.equals(UnstructuredDataHelper.id())) {
                throw new UnknownViewInterface(fViewInterface);
            }
            // Called only to raise DataNotFound for a key that is not a listed file; the result is
            // discarded.
            file(fKey);
            // The file server issues the host, port and access key the client will use, with this
            // servant as the requester; the view is always marked not writable.
            FileChannelAccessInfo info = fileServer.createFileChannelInfo(this, fKey);
            return new UnstructuredDataImpl(fKey, info.getHost(), info.getPort(),
                    info.getAccessKey(), false);
        }

        public DataDescription getParent(byte[] fKey) throws ServiceFailure {
            throw new ServiceFailure("getParent is not served");
        }

        public DataView[] getDataViewSeq(byte[][] fKeys, String fViewInterface)
                throws ServiceFailure {
            throw new ServiceFailure("getDataViewSeq is not served");
        }

        public DataDescription getDataDescription(byte[] fKey) throws ServiceFailure {
            throw new ServiceFailure("getDataDescription is not served");
        }
    }
}
