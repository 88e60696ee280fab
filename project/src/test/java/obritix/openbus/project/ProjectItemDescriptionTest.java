/*
 * Checks that ProjectItemDescriptionImpl values cross a real CORBA connection with every field
 * intact. It also checks that the constructor rejects a null key or name and turns other nulls
 * into empty values. itemsTravelWhole starts a server ORB and a client ORB, both built by orb() so
 * each has the value factories, exposes service through the root POA, and calls it through a
 * stringified reference. item() fixes every field from a name and assertItem() checks the same
 * derivation, so the two must change together.
 */
package obritix.openbus.project;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Test;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import obritix.openbus.data_service.DataDescription;
import obritix.openbus.data_service.DataDescriptionFactory;
import obritix.openbus.data_service.DataDescriptionHelper;
import obritix.openbus.data_service.DataView;
import obritix.openbus.data_service.IHierarchicalNavigationDataService;
import obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper;
import obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations;
import obritix.openbus.data_service.IHierarchicalNavigationDataServicePOATie;
import obritix.openbus.data_service.Metadata;
import obritix.openbus.data_service.ServiceFailure;

public class ProjectItemDescriptionTest {

    /**
     * Example: item("src", true) gets key and name "src", type DIR, size 3000, fIsContainer and
     * fCanRead true, and fCanWrite false. Views and metadata have one entry each, and both dates
     * are fixed.
     */
    private static ProjectItemDescriptionImpl item(String name, boolean isContainer) {
        return new ProjectItemDescriptionImpl(name.getBytes(StandardCharsets.UTF_8), name,
                new TreeSet<String>(Arrays.asList("view")),
                Arrays.asList(new Metadata("kind", "test")), "owner of " + name,
                "about " + name, "/project/" + name, isContainer ? "DIR" : "TXT",
                name.length() * 1000L, isContainer, true, !isContainer, 1111L, 2222L);
    }

    /** A navigation servant that lists project items, as the library's caller would write it. */
    private static final IHierarchicalNavigationDataServiceOperations service =
            new IHierarchicalNavigationDataServiceOperations() {
                // Only getRoots, getChildren and getDataDescription are called by the tests; the
                // other operations just throw ServiceFailure.
                public DataView getDataView(byte[] fKey, String fViewInterface)
                        throws ServiceFailure {
                    throw new ServiceFailure();
                }

                public DataDescription getParent(byte[] fKey) throws ServiceFailure {
                    throw new ServiceFailure();
                }

                public DataDescription[] getRoots() {
                    return new DataDescription[] {item("project", true)};
                }

                // The key is ignored, so any container reports the same two children, a file then
                // a directory, in this order.
                public DataDescription[] getChildren(byte[] fKey) {
                    return new DataDescription[] {item("notes.txt", false), item("src", true)};
                }

                public DataView[] getDataViewSeq(byte[][] fKeys, String fViewInterface)
                        throws ServiceFailure {
                    throw new ServiceFailure();
                }

                public DataDescription getDataDescription(byte[] fKey) {
                    // The key is decoded back into the name and the item is never a container, so
                    // the key "readme" gives type TXT and size 6000.
                    return item(new String(fKey, StandardCharsets.UTF_8), false);
                }
            };

    private static org.omg.CORBA.ORB orb(String... properties) {
        // Arguments come as name, value pairs, so an odd count fails when reading the last value.
        java.util.Properties props = new java.util.Properties();
        for (int i = 0; i < properties.length; i += 2) {
            props.setProperty(properties[i], properties[i + 1]);
        }
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], props);
        ((org.omg.CORBA_2_3.ORB) orb).register_value_factory(DataDescriptionHelper.id(),
                new DataDescriptionFactory());
        ((org.omg.CORBA_2_3.ORB) orb).register_value_factory(ProjectItemDescriptionHelper.id(),
                new ProjectItemDescriptionFactory());
        return orb;
    }

    private static void assertItem(String name, boolean isContainer, DataDescription value) {
        // Checking the runtime class shows the value was built by the project factory, not just as
        // a plain DataDescription.
        assertTrue(value instanceof ProjectItemDescriptionImpl);
        ProjectItemDescription item = (ProjectItemDescription) value;
        assertArrayEquals(name.getBytes(StandardCharsets.UTF_8), item.fKey);
        assertEquals(name, item.fName);
        // fViews came from a one-element TreeSet, so exactly one entry is expected.
        assertArrayEquals(new String[] {"view"}, item.fViews);
        assertEquals("kind", item.fMetadata[0].fName);
        assertEquals("test", item.fMetadata[0].fValue);
        assertEquals("owner of " + name, item.fOwner);
        assertEquals("about " + name, item.fDescription);
        assertEquals("/project/" + name, item.fPath);
        assertEquals(isContainer ? "DIR" : "TXT", item.fType);
        assertEquals(name.length() * 1000L, item.fSize);
        assertEquals(isContainer, item.fIsContainer);
        assertTrue(item.fCanRead);
        assertEquals(!isContainer, item.fCanWrite);
        assertEquals(1111L, item.fCreationDate);
        assertEquals(2222L, item.fModificationDate);
    }

    @Test
    public void itemsTravelWhole() throws Exception {
        org.omg.CORBA.ORB serverOrb = orb("OAIAddr", "127.0.0.1");
        org.omg.CORBA.ORB clientOrb = orb();
        try {
            POA poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
            // The POA manager must be active before calls arrive, or requests to the servant would
            // be held rather than dispatched.
            poa.the_POAManager().activate();
            // The client ORB gets the servant only through the IOR text, so calls go through its
            // stub rather than reaching the servant object directly.
            String ior = serverOrb.object_to_string(poa.servant_to_reference(
                    new IHierarchicalNavigationDataServicePOATie(service)));
            IHierarchicalNavigationDataService remote = IHierarchicalNavigationDataServiceHelper
                    .narrow(clientOrb.string_to_object(ior));
            assertItem("project", true, remote.getRoots()[0]);
            DataDescription[] children = remote.getChildren("project".getBytes());
            assertEquals(2, children.length);
            assertItem("notes.txt", false, children[0]);
            assertItem("src", true, children[1]);
            assertItem("readme", false, remote.getDataDescription("readme".getBytes()));
        } finally {
            // shutdown(true) waits for pending work to finish, and the finally block shuts down
            // both ORBs even when an assertion fails.
            clientOrb.shutdown(true);
            serverOrb.shutdown(true);
        }
    }

    @Test
    public void nullKeyOrNameIsRejectedAndOtherNullsBecomeEmpty() {
        // Each pass makes exactly one of key and name null, while the other holds a valid value.
        for (String missing : new String[] {"key", "name"}) {
            try {
                new ProjectItemDescriptionImpl(missing.equals("key") ? null : new byte[1],
                        missing.equals("name") ? null : "n", null, null, null, null, null, 0,
                        false, false, false, 0, 0);
                fail("accepted a null " + missing);
            } catch (IllegalArgumentException expected) {
            }
        }
        // With every optional argument null, the arrays come back empty and the four strings come
        // back as "".
        ProjectItemDescriptionImpl item = new ProjectItemDescriptionImpl(new byte[1], "n", null,
                null, null, null, null, null, 0, false, false, false, 0, 0);
        assertEquals(0, item.fViews.length);
        assertEquals(0, item.fMetadata.length);
        assertEquals(Collections.nCopies(4, ""),
                Arrays.asList(item.fOwner, item.fDescription, item.fPath, item.fType));
    }
}
