/*
 * Builds the CORBA TypeCode and repository id for ProjectItemDescription. type() creates a value
 * TypeCode through the ORB.init() singleton, which serves only as a TypeCode factory.
 * DataDescriptionHelper.type() is the concrete base, and member() makes one entry per field. The
 * id passed in is the one held by the value's _truncatable_ids and the key a value factory is
 * registered under.
 */
package obritix.openbus.project;

abstract public class ProjectItemDescriptionHelper {

  private static org.omg.CORBA.TypeCode type = null;

  /**
   * Strings get an unbounded string TypeCode, since a bound of 0 means no limit, and every other
   * kind gets its primitive TypeCode. The trailing 1 is PUBLIC_MEMBER access.
   */
  private static org.omg.CORBA.ValueMember member(String name, org.omg.CORBA.TCKind kind) {
    org.omg.CORBA.TypeCode memberType =
        kind == org.omg.CORBA.TCKind.tk_string ? org.omg.CORBA.ORB.init().create_string_tc(0)
            : org.omg.CORBA.ORB.init().get_primitive_tc(kind);
    return new org.omg.CORBA.ValueMember("", "IDL:" + name + ":1.0", "ProjectItemDescription",
        "1.0", memberType, null, (short) 1);
  }

  /**
   * Cached after the first call. DataDescription is the concrete base, whose members come first
   * on the wire; these members follow in the order ProjectItemDescription reads and writes them.
   */
  public static org.omg.CORBA.TypeCode type() {
    if (type == null) {
      // The modifier 0 is VM_NONE, so the value type is neither custom, abstract nor truncatable.
      type =
          org.omg.CORBA.ORB.init().create_value_tc(ProjectItemDescriptionHelper.id(),
              "ProjectItemDescription", (short) 0,
              obritix.openbus.data_service.DataDescriptionHelper.type(),
              new org.omg.CORBA.ValueMember[] {
                  member("fOwner", org.omg.CORBA.TCKind.tk_string),
                  member("fDescription", org.omg.CORBA.TCKind.tk_string),
                  member("fPath", org.omg.CORBA.TCKind.tk_string),
                  member("fType", org.omg.CORBA.TCKind.tk_string),
                  member("fSize", org.omg.CORBA.TCKind.tk_longlong),
                  member("fIsContainer", org.omg.CORBA.TCKind.tk_boolean),
                  member("fCanRead", org.omg.CORBA.TCKind.tk_boolean),
                  member("fCanWrite", org.omg.CORBA.TCKind.tk_boolean),
                  member("fCreationDate", org.omg.CORBA.TCKind.tk_longlong),
                  member("fModificationDate", org.omg.CORBA.TCKind.tk_longlong)});
    }
    return type;
  }

  public static String id() {
    return "IDL:obritix/openbus/project/ProjectItemDescription:1.0";
  }

}
