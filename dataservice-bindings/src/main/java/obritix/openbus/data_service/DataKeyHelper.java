/*
 * Marshals the DataKey type, which on the wire is exactly an octet sequence. read and write
 * delegate to OctetSeqHelper, and the cached type code only wraps the octet-sequence type code in
 * the DataKey alias name.
 */
package obritix.openbus.data_service;

final public class DataKeyHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, byte[] s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static byte[] extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type =
          org.omg.CORBA.ORB.init().create_alias_tc(obritix.openbus.data_service.DataKeyHelper.id(),
              "DataKey", obritix.openbus.data_service.OctetSeqHelper.type());
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/DataKey:1.0";
  }

  public static byte[] read(org.omg.CORBA.portable.InputStream istream) {
    // No length or content checks happen here; whatever OctetSeqHelper reads is returned.
    byte[] u_value = null;
    u_value = obritix.openbus.data_service.OctetSeqHelper.read(istream);
    return u_value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[] u_value) {
    obritix.openbus.data_service.OctetSeqHelper.write(ostream, u_value);
  }

}
