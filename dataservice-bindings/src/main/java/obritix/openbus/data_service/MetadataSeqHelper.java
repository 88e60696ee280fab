/*
 * Marshals arrays of Metadata as an IDL sequence: a 32-bit count, then the name and value strings
 * of each element in turn, with type() describing the same layout to the ORB.
 */
package obritix.openbus.data_service;

final public class MetadataSeqHelper {

  /**
   * Cached TypeCode, null until the first type() call.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * The element is the Metadata struct, whose two members follow the order read and write use.
   */
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // A bound of 0 makes the sequence and both strings unbounded.
      _type =
          org.omg.CORBA.ORB.init().create_alias_tc(
              obritix.openbus.data_service.MetadataSeqHelper.id(), "MetadataSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(
                  0,
                  org.omg.CORBA.ORB.init().create_struct_tc(
                      "IDL:obritix/openbus/data_service/Metadata:1.0", "Metadata",
                      new org.omg.CORBA.StructMember[] {
                          new org.omg.CORBA.StructMember("fName",
                              org.omg.CORBA.ORB.init().create_string_tc(0), null),
                          new org.omg.CORBA.StructMember("fValue",
                              org.omg.CORBA.ORB.init().create_string_tc(0), null)})));
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/MetadataSeq:1.0";
  }

  public static Metadata[] read(org.omg.CORBA.portable.InputStream istream) {
    // The element count comes from the stream, and each element is built from two strings read
    // name first, then value, matching the order write uses.
    Metadata[] value = new Metadata[istream.read_long()];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = new Metadata(istream.read_string(), istream.read_string());
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, Metadata[] value) {
    // A null array or a null element throws NullPointerException; an empty array writes just the
    // count 0.
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0) {
      ostream.write_string(value[_i0].fName);
      ostream.write_string(value[_i0].fValue);
    }
  }

}
