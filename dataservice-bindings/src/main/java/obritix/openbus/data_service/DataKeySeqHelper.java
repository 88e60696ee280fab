/*
 * Marshals arrays of DataKey as a sequence: a 32-bit count, then each key as its own
 * length-prefixed octet sequence through OctetSeqHelper. The alias type code is cached after the
 * first call.
 */
package obritix.openbus.data_service;

final public class DataKeySeqHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, byte[][] s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static byte[][] extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type =
          org.omg.CORBA.ORB.init().create_alias_tc(
              obritix.openbus.data_service.DataKeySeqHelper.id(), "DataKeySeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  obritix.openbus.data_service.DataKeyHelper.type()));
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/DataKeySeq:1.0";
  }

  public static byte[][] read(org.omg.CORBA.portable.InputStream istream) {
    byte[][] value = null;
    int _len0 = istream.read_long();
    try {
      // Compares the count with the bytes left before allocating the outer array; a count of 50
      // with 20 bytes available raises MARSHAL. The check is skipped when available() returns 0 or
      // throws IOException.
      int _x0 = istream.available();
      if (_x0 > 0 && _len0 > _x0)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _x0
            + " available and trying to assign " + _len0);
    } catch (java.io.IOException _ex0) {}
    // Only the outer array is sized here; each inner byte array takes its length from its own
    // prefix.
    value = new byte[_len0][];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = obritix.openbus.data_service.OctetSeqHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, byte[][] value) {
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      obritix.openbus.data_service.OctetSeqHelper.write(ostream, value[_i0]);
  }

}
