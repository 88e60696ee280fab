/*
 * Tests the data service's generated CORBA bindings end to end inside one JVM. A server ORB bound
 * to the loopback address exports one shared recording servant through several tie classes. A
 * separate client ORB gets each reference by parsing its IOR string, so every call passes through
 * a generated stub. The servant derives each description, view, returned key and thrown exception
 * from its input keys, so the tests can predict every result exactly. The servant outlives all
 * tests, so its call log is cleared before each one.
 */
package obritix.openbus.data_service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class DataServiceTest {

    private static org.omg.CORBA.ORB serverOrb;

    /**
     * A separate ORB used only to turn IOR strings into references, so the client side never
     * shares the server's ORB.
     */
    private static org.omg.CORBA.ORB clientOrb;

    private static POA poa;

    /**
     * One servant shared by every test and every tie; its calls and created fields keep state
     * across tests, which is why clearCalls runs before each test.
     */
    private static final Service service = new Service();

    /**
     * UTF-8 is used in both directions, so a key built by bytes comes back unchanged from text.
     */
    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Every field is derived from the name: "x" gives key "key:x", the views UnstructuredData id
     * and "other", and one metadata entry owner = "user of x". assertDescription checks these same
     * values, expecting the views in the order id, then "other".
     */
    private static DataDescriptionImpl description(String name) {
        return new DataDescriptionImpl(bytes("key:" + name), name,
                new TreeSet<String>(Arrays.asList(UnstructuredDataHelper.id(), "other")),
                Arrays.asList(new Metadata("owner", "user of " + name)));
    }

    /** The servant, as the library's caller would write it. */
    static final class Service implements IHierarchicalDataServiceOperations {
        /**
         * Synchronized because servant methods may run on ORB request threads while the test
         * thread reads and clears the list.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        /**
         * The description last passed to createData, kept so a test can check what arrived on the
         * server side.
         */
        DataDescription created;

        /**
         * Shared key validation: an empty key raises InvalidDataKey, and the key "missing" raises
         * DataNotFound carrying two keys, the given one and "other", so tests can check that a key
         * sequence survives marshalling.
         */
        private void check(byte[] key) throws DataNotFound, InvalidDataKey {
            if (key.length == 0) {
                throw new InvalidDataKey();
            }
            if (text(key).equals("missing")) {
                throw new DataNotFound(new byte[][] {key, bytes("other")});
            }
        }

        /**
         * The view reflects its key: fixed host and port, access key "access:" plus the key, and
         * writable only for keys starting with "w", so "w1" gives true and "r1" gives false.
         */
        public DataView getDataView(byte[] fKey, String fViewInterface) throws ServiceFailure,
                UnknownViewInterface, DataNotFound, InvalidDataKey, DataAccessDenied {
            check(fKey);
            if (!fViewInterface.equals(UnstructuredDataHelper.id())) {
                throw new UnknownViewInterface();
            }
            return new UnstructuredDataImpl(fKey, "files.example", 4321, bytes("access:" + text(fKey)),
                    text(fKey).startsWith("w"));
        }

        public DataDescription getParent(byte[] fKey)
                throws ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied {
            check(fKey);
            return description("parent of " + text(fKey));
        }

        public DataDescription[] getRoots() throws ServiceFailure, DataAccessDenied {
            return new DataDescription[] {description("root")};
        }

        /**
         * Each key has exactly two children, key + "/a" and key + "/b", so "root" gives "root/a"
         * and "root/b".
         */
        public DataDescription[] getChildren(byte[] fKey)
                throws ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied {
            check(fKey);
            return new DataDescription[] {description(text(fKey) + "/a"),
                description(text(fKey) + "/b")};
        }

        /**
         * Delegates each key to getDataView, so the first rejected key aborts the whole sequence
         * with that key's exception; an empty key array gives an empty result.
         */
        public DataView[] getDataViewSeq(byte[][] fKeys, String fViewInterface) throws ServiceFailure,
                UnknownViewInterface, DataNotFound, InvalidDataKey, DataAccessDenied {
            DataView[] views = new DataView[fKeys.length];
            for (int i = 0; i < fKeys.length; i++) {
                views[i] = getDataView(fKeys[i], fViewInterface);
            }
            return views;
        }

        public DataDescription getDataDescription(byte[] fKey)
                throws ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied {
            check(fKey);
            return description(text(fKey));
        }

        public void deleteData(byte[] fKey)
                throws ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied {
            check(fKey);
            calls.add("deleteData " + text(fKey));
        }

        /**
         * Only the source key is validated; the result joins both keys, so source "s" and parent
         * "p" give "p/copy of s".
         */
        public byte[] copyData(byte[] fSourceKey, byte[] fParentKey) throws ServiceFailure,
                UnknownViews, DataNotFound, InvalidDataKey, DataAccessDenied {
            check(fSourceKey);
            return bytes(text(fParentKey) + "/copy of " + text(fSourceKey));
        }

        /**
         * Records the call without validating either key, so empty or "missing" keys do not raise
         * here.
         */
        public void updateData(byte[] fKey, byte[] fSourceKey) throws ServiceFailure,
                UnknownViews, DataNotFound, InvalidDataKey, DataAccessDenied {
            calls.add("updateData " + text(fKey) + " " + text(fSourceKey));
        }

        /**
         * The prototype "bad" raises InvalidPrototype; otherwise the parent description is kept in
         * created and the result is "<prototype> in <parent name>", e.g. "new in d".
         */
        public byte[] createData(byte[] fPrototype, DataDescription fParentKey)
                throws ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied,
                InvalidPrototype {
            if (text(fPrototype).equals("bad")) {
                throw new InvalidPrototype();
            }
            created = fParentKey;
            return bytes(text(fPrototype) + " in " + fParentKey.fName);
        }

        public void moveData(byte[] fKey, byte[] fNewParentKey) throws ServiceFailure,
                UnknownViews, DataNotFound, InvalidDataKey, DataAccessDenied {
            calls.add("moveData " + text(fKey) + " " + text(fNewParentKey));
        }

        /**
         * The source "unknown views" is the only input that raises UnknownViews; otherwise source
         * "s" and parent "p" give "p/imported s".
         */
        public byte[] copyDataFrom(byte[] fSourceKey, byte[] fParentKey) throws ServiceFailure,
                UnknownViews, DataNotFound, InvalidDataKey, DataAccessDenied {
            if (text(fSourceKey).equals("unknown views")) {
                throw new UnknownViews();
            }
            return bytes(text(fParentKey) + "/imported " + text(fSourceKey));
        }

        public void updateDataFrom(byte[] fKey, byte[] fSourceKey) throws ServiceFailure,
                UnknownViews, DataNotFound, InvalidDataKey, DataAccessDenied {
            calls.add("updateDataFrom " + text(fKey) + " " + text(fSourceKey));
        }
    }

    /**
     * Properties come as alternating name/value pairs; an odd count makes properties[i + 1] throw
     * ArrayIndexOutOfBoundsException. Both value factories are registered so either ORB can
     * unmarshal descriptions and unstructured views.
     */
    private static org.omg.CORBA.ORB orb(String... properties) {
        Properties props = new Properties();
        for (int i = 0; i < properties.length; i += 2) {
            props.setProperty(properties[i], properties[i + 1]);
        }
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], props);
        ((org.omg.CORBA_2_3.ORB) orb).register_value_factory(DataDescriptionHelper.id(),
                new DataDescriptionFactory());
        ((org.omg.CORBA_2_3.ORB) orb).register_value_factory(UnstructuredDataHelper.id(),
                new UnstructuredDataFactory());
        return orb;
    }

    /**
     * The POA manager starts in the holding state and does not process requests until activate is
     * called, so activation must come before any remote call.
     */
    @BeforeClass
    public static void startOrbs() throws Exception {
        serverOrb = orb("OAIAddr", "127.0.0.1");
        poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        clientOrb = orb();
    }

    /**
     * shutdown(true) waits for requests in progress to complete before returning.
     */
    @AfterClass
    public static void stopOrbs() {
        clientOrb.shutdown(true);
        serverOrb.shutdown(true);
    }

    @Before
    public void clearCalls() {
        service.calls.clear();
    }

    /** The servant's reference as the client ORB gets it: through its IOR string. */
    private static org.omg.CORBA.Object remote(Servant servant) throws Exception {
        // Stringifying on the server ORB and parsing on the client ORB is how another process
        // would obtain the reference.
        String ior = serverOrb.object_to_string(poa.servant_to_reference(servant));
        return clientOrb.string_to_object(ior);
    }

    /**
     * Mirrors description(): the Impl arrives as a set of views and a list of metadata, and both
     * are checked here as arrays.
     */
    private static void assertDescription(String name, DataDescription description) {
        assertTrue(description instanceof DataDescriptionImpl);
        assertArrayEquals(bytes("key:" + name), description.fKey);
        assertEquals(name, description.fName);
        assertArrayEquals(new String[] {UnstructuredDataHelper.id(), "other"}, description.fViews);
        assertEquals(1, description.fMetadata.length);
        assertEquals("owner", description.fMetadata[0].fName);
        assertEquals("user of " + name, description.fMetadata[0].fValue);
    }

    /**
     * Mirrors Service.getDataView, with the expected writable flag given by the caller.
     */
    private static void assertView(String key, boolean writable, DataView view) {
        assertTrue(view instanceof UnstructuredDataImpl);
        UnstructuredData data = (UnstructuredData) view;
        assertArrayEquals(bytes(key), view.getKey());
        assertEquals(UnstructuredDataHelper.id(), view.getInterfaceName());
        assertEquals("files.example", data.fHost);
        assertEquals(4321, data.fPort);
        assertArrayEquals(bytes("access:" + key), data.fAccessKey);
        assertEquals(writable, data.fWritable);
    }

    /**
     * Exercises every operation through the combined tie. The stub class check shows the client
     * holds a generated stub, and the call log must list the four recorded operations in the order
     * they were invoked.
     */
    @Test
    public void combinedServiceCarriesEveryOperation() throws Exception {
        IHierarchicalDataService remote = IHierarchicalDataServiceHelper.narrow(
                remote(new IHierarchicalDataServicePOATie(service)));
        assertTrue(remote instanceof _IHierarchicalDataServiceStub);

        DataDescription[] roots = remote.getRoots();
        assertEquals(1, roots.length);
        assertDescription("root", roots[0]);
        DataDescription[] children = remote.getChildren(bytes("root"));
        assertEquals(2, children.length);
        assertDescription("root/a", children[0]);
        assertDescription("root/b", children[1]);
        assertDescription("parent of x", remote.getParent(bytes("x")));
        assertDescription("x", remote.getDataDescription(bytes("x")));
        assertView("w1", true, remote.getDataView(bytes("w1"), UnstructuredDataHelper.id()));
        DataView[] views = remote.getDataViewSeq(new byte[][] {bytes("r1"), bytes("w2")},
                UnstructuredDataHelper.id());
        assertEquals(2, views.length);
        assertView("r1", false, views[0]);
        assertView("w2", true, views[1]);

        assertEquals("new in d", text(remote.createData(bytes("new"), description("d"))));
        // createData sent the description as a value, so the server-side copy must carry the same
        // fields.
        assertDescription("d", service.created);
        assertEquals("p/copy of s", text(remote.copyData(bytes("s"), bytes("p"))));
        assertEquals("p/imported s", text(remote.copyDataFrom(bytes("s"), bytes("p"))));
        remote.deleteData(bytes("k"));
        remote.updateData(bytes("k"), bytes("s"));
        remote.moveData(bytes("k"), bytes("p"));
        remote.updateDataFrom(bytes("k"), bytes("s"));
        assertEquals(Arrays.asList("deleteData k", "updateData k s", "moveData k p",
                "updateDataFrom k s"), service.calls);
    }

    /**
     * Each declared exception type raised by the servant must arrive at the client as that same
     * type, with its fields where it has any.
     */
    @Test
    public void declaredExceptionsReachTheClient() throws Exception {
        IHierarchicalDataService remote = IHierarchicalDataServiceHelper.narrow(
                remote(new IHierarchicalDataServicePOATie(service)));
        try {
            remote.getChildren(bytes("missing"));
            fail("no DataNotFound");
        } catch (DataNotFound e) {
            // Two keys show that the whole key sequence in DataNotFound was marshalled, not just
            // its first element.
            assertEquals(2, e.fKey.length);
            assertEquals("missing", text(e.fKey[0]));
            assertEquals("other", text(e.fKey[1]));
        }
        try {
            remote.getDataView(bytes("x"), "IDL:other:1.0");
            fail("no UnknownViewInterface");
        } catch (UnknownViewInterface expected) {
        }
        try {
            remote.createData(bytes("bad"), description("d"));
            fail("no InvalidPrototype");
        } catch (InvalidPrototype expected) {
        }
        try {
            remote.deleteData(new byte[0]);
            fail("no InvalidDataKey");
        } catch (InvalidDataKey expected) {
        }
    }

    /**
     * The same servant object serves the navigation-only interface through its own tie.
     */
    @Test
    public void navigationAlone() throws Exception {
        IHierarchicalNavigationDataService remote = IHierarchicalNavigationDataServiceHelper
                .narrow(remote(new IHierarchicalNavigationDataServicePOATie(service)));
        assertTrue(remote instanceof _IHierarchicalNavigationDataServiceStub);
        assertDescription("root", remote.getRoots()[0]);
        assertDescription("root/b", remote.getChildren(bytes("root"))[1]);
        assertDescription("parent of x", remote.getParent(bytes("x")));
        assertDescription("x", remote.getDataDescription(bytes("x")));
        assertView("r", false, remote.getDataView(bytes("r"), UnstructuredDataHelper.id()));
        assertView("w", true, remote.getDataViewSeq(new byte[][] {bytes("w")},
                UnstructuredDataHelper.id())[0]);
        try {
            remote.getParent(bytes("missing"));
            fail("no DataNotFound");
        } catch (DataNotFound e) {
            assertEquals("missing", text(e.fKey[0]));
        }
    }

    /**
     * Through the management-only tie the log holds only the three management calls; no
     * updateDataFrom is made here.
     */
    @Test
    public void managementAlone() throws Exception {
        IHierarchicalManagementDataService remote = IHierarchicalManagementDataServiceHelper
                .narrow(remote(new IHierarchicalManagementDataServicePOATie(service)));
        assertTrue(remote instanceof _IHierarchicalManagementDataServiceStub);
        assertEquals("new in d", text(remote.createData(bytes("new"), description("d"))));
        assertDescription("d", service.created);
        assertEquals("p/copy of s", text(remote.copyData(bytes("s"), bytes("p"))));
        remote.deleteData(bytes("k"));
        remote.updateData(bytes("k"), bytes("s"));
        remote.moveData(bytes("k"), bytes("p"));
        assertEquals(Arrays.asList("deleteData k", "updateData k s", "moveData k p"),
                service.calls);
        try {
            remote.deleteData(bytes("missing"));
            fail("no DataNotFound");
        } catch (DataNotFound e) {
            assertEquals("missing", text(e.fKey[0]));
        }
    }

    /**
     * The reference comes from the combined tie, yet narrowing it to the transfer interface must
     * succeed and produce the transfer stub.
     */
    @Test
    public void transferThroughTheCombinedServant() throws Exception {
        IHierarchicalTransferDataService remote = IHierarchicalTransferDataServiceHelper
                .narrow(remote(new IHierarchicalDataServicePOATie(service)));
        assertTrue(remote instanceof _IHierarchicalTransferDataServiceStub);
        assertEquals("p/imported s", text(remote.copyDataFrom(bytes("s"), bytes("p"))));
        remote.updateDataFrom(bytes("k"), bytes("s"));
        assertEquals(Arrays.asList("updateDataFrom k s"), service.calls);
        try {
            remote.copyDataFrom(bytes("unknown views"), bytes("p"));
            fail("no UnknownViews");
        } catch (UnknownViews expected) {
        }
    }

    /**
     * Each case sets exactly one of the four constructor arguments to null, and each must raise
     * IllegalArgumentException. The fail inside the try throws an AssertionError, which the catch
     * does not take, so an accepted case still fails the test.
     */
    @Test
    public void descriptionRejectsNullArguments() {
        Object[][] cases = {
            {null, "n", Collections.emptySet(), Collections.emptyList()},
            {bytes("k"), null, Collections.emptySet(), Collections.emptyList()},
            {bytes("k"), "n", null, Collections.emptyList()},
            {bytes("k"), "n", Collections.emptySet(), null}};
        for (Object[] c : cases) {
            try {
                new DataDescriptionImpl((byte[]) c[0], (String) c[1],
                        (java.util.Set<String>) c[2], (List<Metadata>) c[3]);
                fail("accepted " + Arrays.toString(c));
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
