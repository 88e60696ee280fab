/*
 * Marshals DataDescription values through the CORBA 2.3 value-type stream calls and describes the
 * type to the ORB for Any handling. read and write cast the portable streams to their CORBA_2_3
 * subclasses, so callers must pass streams of that kind. The type code is built once and cached in
 * a static field.
 */
package obritix.openbus.data_service;

abstract public class DataDescriptionHelper {

  private static org.omg.CORBA.TypeCode type = null;

  /**
   * Takes the type code from the value itself, so value must not be null.
   */
  public static void insert(org.omg.CORBA.Any any, DataDescription value) {
    any.insert_Value(value, value._type());
  }

  public static DataDescription extract(org.omg.CORBA.Any any) {
    return (DataDescription) (any.extract_Value());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (type == null) {
      // The four members follow the field order of DataDescription._write: the key as the DataKey
      // alias of an octet sequence, the name as an unbounded string, then the view and metadata
      // sequences. The trailing 1 marks each member public.
      type =
          org.omg.CORBA.ORB.init().create_value_tc(DataDescriptionHelper.id(), "DataDescription",
              (short) 0, null,
              new org.omg.CORBA.ValueMember[] {
                  new org.omg.CORBA.ValueMember("",
                      "IDL:obritix/openbus/data_service/DataKey:1.0", "DataDescription", "1.0",
                      obritix.openbus.data_service.DataKeyHelper.type(), null, (short) 1),
                  new org.omg.CORBA.ValueMember("", "IDL:fName:1.0", "DataDescription", "1.0",
                      org.omg.CORBA.ORB.init().create_string_tc(0), null, (short) 1),
                  new org.omg.CORBA.ValueMember("",
                      "IDL:obritix/openbus/data_service/StringSeq:1.0", "DataDescription", "1.0",
                      obritix.openbus.data_service.StringSeqHelper.type(), null, (short) 1),
                  new org.omg.CORBA.ValueMember("",
                      "IDL:obritix/openbus/data_service/MetadataSeq:1.0", "DataDescription", "1.0",
                      obritix.openbus.data_service.MetadataSeqHelper.type(), null, (short) 1)});

    }
    return type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/DataDescription:1.0";
  }

  public static DataDescription read(org.omg.CORBA.portable.InputStream istream) {
    return (DataDescription) ((org.omg.CORBA_2_3.portable.InputStream) istream)
        .read_value(id());
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, DataDescription value) {
    ((org.omg.CORBA_2_3.portable.OutputStream) ostream).write_value(value, id());
  }
}
