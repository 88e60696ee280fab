/*
 * Marshals the DataNotFound exception as its repository ID string followed by its key sequence.
 * The type code describes it to the ORB as an exception with a single fKey member of type
 * DataKeySeq.
 */
package obritix.openbus.data_service;

final public class DataNotFoundHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type =
          org.omg.CORBA.ORB.init().create_exception_tc(DataNotFoundHelper.id(), "DataNotFound",
              new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("fKey",
                  obritix.openbus.data_service.DataKeySeqHelper.type(), null)});
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, DataNotFound s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static DataNotFound extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/DataNotFound:1.0";
  }

  public static DataNotFound read(org.omg.CORBA.portable.InputStream istream) {
    DataNotFound value = new DataNotFound();
    // read and check the repository ID
    if (!istream.read_string().equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");
    // The keys follow the ID in the order write emits them. The constructor message is not part of
    // the wire form, so an instance read back has only the ID as its message.
    value.fKey = obritix.openbus.data_service.DataKeySeqHelper.read(istream);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, DataNotFound value) {
    // write the repository ID
    ostream.write_string(id());
    obritix.openbus.data_service.DataKeySeqHelper.write(ostream, value.fKey);
  }
}
