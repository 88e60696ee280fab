/*
 * Encodes and decodes ServiceFailure as a bare repository id, since the exception has no members.
 * Insert and extract wrap the same read and write around an Any.
 */
package obritix.openbus.data_service;

final public class ServiceFailureHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, ServiceFailure s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static ServiceFailure extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    // The TypeCode is created once on demand and then shared.
    if (_type == null) {
      _type =
          org.omg.CORBA.ORB.init().create_exception_tc(ServiceFailureHelper.id(),
              "ServiceFailure", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/ServiceFailure:1.0";
  }

  public static ServiceFailure read(org.omg.CORBA.portable.InputStream istream) {
    // The returned instance holds nothing from the stream, because the id string is all the
    // encoding contains.
    ServiceFailure value = new ServiceFailure();
    // read and check the repository ID
    if (!istream.read_string().equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, ServiceFailure value) {
    // write the repository ID
    ostream.write_string(id());

  }
}
