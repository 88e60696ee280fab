/*
 * Marshals DataDescription arrays as a CORBA sequence: a 32-bit length, then each element written
 * as a value type. The type code wraps an unbounded sequence of the DataDescription value type in
 * the DataDescriptionSeq alias. It repeats the member list that DataDescriptionHelper builds and
 * is cached after the first call.
 */
package obritix.openbus.data_service;

final public class DataDescriptionSeqHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, DataDescription[] s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static DataDescription[] extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      // Bound 0 makes the sequence unbounded. The inner value type code must stay in step with
      // DataDescriptionHelper.type() so that both describe the same members.
      _type = org.omg.CORBA.ORB.init().create_alias_tc(
          obritix.openbus.data_service.DataDescriptionSeqHelper.id(), "DataDescriptionSeq",
          org.omg.CORBA.ORB.init().create_sequence_tc(
              0,
              org.omg.CORBA.ORB.init().create_value_tc(
                  obritix.openbus.data_service.DataDescriptionHelper.id(), "DataDescription",
                  (short) 0, null,
                  new org.omg.CORBA.ValueMember[] {
                      new org.omg.CORBA.ValueMember("",
                          "IDL:obritix/openbus/data_service/DataKey:1.0", "DataDescription", "1.0",
                          obritix.openbus.data_service.DataKeyHelper.type(), null, (short) 1),
                      new org.omg.CORBA.ValueMember("", "IDL:fName:1.0", "DataDescription", "1.0",
                          org.omg.CORBA.ORB.init().create_string_tc(0), null, (short) 1),
                      new org.omg.CORBA.ValueMember("",
                          "IDL:obritix/openbus/data_service/StringSeq:1.0", "DataDescription",
                          "1.0", obritix.openbus.data_service.StringSeqHelper.type(), null,
                          (short) 1),
                      new org.omg.CORBA.ValueMember("",
                          "IDL:obritix/openbus/data_service/MetadataSeq:1.0", "DataDescription",
                          "1.0", obritix.openbus.data_service.MetadataSeqHelper.type(), null,
                          (short) 1)})));
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/DataDescriptionSeq:1.0";
  }

  public static DataDescription[] read(org.omg.CORBA.portable.InputStream istream) {
    DataDescription[] value = null;
    int _len0 = istream.read_long();
    try {
      // Compares the declared length with the bytes left before allocating. For example, with 3
      // bytes available and a length of 10, MARSHAL is raised. When available() reports 0 or
      // throws IOException, the check is skipped and the length is used as is.
      int _x0 = istream.available();
      if (_x0 > 0 && _len0 > _x0)
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _x0
            + " available and trying to assign " + _len0);
    } catch (java.io.IOException _ex0) {}
    value = new DataDescription[_len0];
    // Each element is read by the DataDescription repository ID, so the stream must be a CORBA_2_3
    // stream.
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] =
          (DataDescription) ((org.omg.CORBA_2_3.portable.InputStream) istream)
              .read_value(DataDescriptionHelper.id());
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, DataDescription[] value) {
    // An empty array writes only the length 0, and a null array throws NullPointerException on
    // value.length.
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      ((org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(value[_i0]);
  }
}
