/*
 * Marshals String arrays as the StringSeq sequence, a 32-bit count followed by each string, with a
 * cached TypeCode describing an unbounded sequence of unbounded strings.
 */
package obritix.openbus.data_service;

final public class StringSeqHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type =
          org.omg.CORBA.ORB.init().create_alias_tc(
              obritix.openbus.data_service.StringSeqHelper.id(), "StringSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().create_string_tc(0)));
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/StringSeq:1.0";
  }

  /**
   * Wire format is a 32-bit count followed by that many strings.
   */
  public static java.lang.String[] read(org.omg.CORBA.portable.InputStream istream) {
    // The array size comes from the count on the stream; a count of 0 returns an empty array
    // without reading further.
    java.lang.String[] value = new java.lang.String[istream.read_long()];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = istream.read_string();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, java.lang.String[] value) {
    // The count must be written first because read sizes the array from it before reading any
    // string.
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      ostream.write_string(value[_i0]);
  }

}
