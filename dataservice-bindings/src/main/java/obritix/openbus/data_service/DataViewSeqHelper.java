/*
 * Marshals arrays of DataView as a sequence: a 32-bit count, then each element through
 * DataViewHelper, so each entry may separately be a reference or a value. The cached type code
 * aliases an unbounded sequence of the DataView abstract interface.
 */
package obritix.openbus.data_service;

final public class DataViewSeqHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, DataView[] s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static DataView[] extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type =
          org.omg.CORBA.ORB.init().create_alias_tc(
              obritix.openbus.data_service.DataViewSeqHelper.id(), "DataViewSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(
                  0,
                  org.omg.CORBA.ORB.init().create_abstract_interface_tc(
                      obritix.openbus.data_service.DataViewHelper.id(), "DataView")));
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/DataViewSeq:1.0";
  }

  public static DataView[] read(org.omg.CORBA.portable.InputStream istream) {
    DataView[] value = null;
    int _len0 = istream.read_long();
    try {
      // Raises MARSHAL if the count exceeds the bytes left, for example a count of 8 with 4 bytes
      // available. If available() yields 0 or throws IOException, the count is used unchecked.
      int _x0 = istream.available();
      if (_x0 > 0 && _len0 > _x0)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _x0
            + " available and trying to assign " + _len0);
    } catch (java.io.IOException _ex0) {}
    value = new DataView[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = obritix.openbus.data_service.DataViewHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, DataView[] value) {
    // An empty array writes only the count 0.
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      obritix.openbus.data_service.DataViewHelper.write(ostream, value[_i0]);
  }
}
