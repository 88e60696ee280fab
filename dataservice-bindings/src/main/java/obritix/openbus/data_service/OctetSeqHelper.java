/*
 * Marshals byte arrays as the OctetSeq sequence used for the byte-array keys the stubs send and
 * receive, and supplies its cached TypeCode.
 */
package obritix.openbus.data_service;

final public class OctetSeqHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type =
          org.omg.CORBA.ORB.init().create_alias_tc(
              obritix.openbus.data_service.OctetSeqHelper.id(), "OctetSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)));
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/OctetSeq:1.0";
  }

  /**
   * Wire format is a 32-bit count followed by that many octets.
   */
  public static byte[] read(org.omg.CORBA.portable.InputStream istream) {
    // The length is read first and sizes the array; for example a count of 3 followed by three
    // octets yields a three-element array.
    byte[] value = new byte[istream.read_long()];
    istream.read_octet_array(value, 0, value.length);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[] value) {
    // Writes value.length before the bytes; a null array throws NullPointerException.
    ostream.write_long(value.length);
    ostream.write_octet_array(value, 0, value.length);
  }

}
