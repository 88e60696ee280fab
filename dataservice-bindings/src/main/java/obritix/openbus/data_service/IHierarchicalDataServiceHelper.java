/*
 * Converts between CORBA object references and IHierarchicalDataService. insert and write pass the
 * reference on as is, while extract and read go through narrow. type() builds a new interface type
 * code on each call.
 */
package obritix.openbus.data_service;

final public class IHierarchicalDataServiceHelper {

  public static void insert(org.omg.CORBA.Any any, IHierarchicalDataService s) {
    any.insert_Object(s);
  }

  public static IHierarchicalDataService extract(org.omg.CORBA.Any any) {
    return narrow(any.extract_Object());
  }

  public static org.omg.CORBA.TypeCode type() {
    return org.omg.CORBA.ORB.init().create_interface_tc(
        obritix.openbus.data_service.IHierarchicalDataServiceHelper.id(), "IHierarchicalDataService");
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/IHierarchicalDataService:1.0";
  }

  public static IHierarchicalDataService read(org.omg.CORBA.portable.InputStream istream) {
    // Asks the stream for a reference of the stub class and then narrows it; narrow returns it
    // directly when it already implements the interface.
    return narrow(istream.read_Object(_IHierarchicalDataServiceStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IHierarchicalDataService value) {
    ostream.write_Object(value);
  }

  public static IHierarchicalDataService narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof IHierarchicalDataService)
      return (IHierarchicalDataService) obj;
    else if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");

    // Reached only after _is_a has confirmed the repository ID. The stub reuses the original's
    // delegate, so it talks to the same remote object.
    _IHierarchicalDataServiceStub stub = new _IHierarchicalDataServiceStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());

    return stub;
  }

  public static IHierarchicalDataService unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof IHierarchicalDataService)
      return (IHierarchicalDataService) obj;

    // Skips the _is_a check, so any non-null reference that is an ObjectImpl becomes a stub
    // without the object being asked.
    _IHierarchicalDataServiceStub stub = new _IHierarchicalDataServiceStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());

    return stub;
  }

}
