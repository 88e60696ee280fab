/*
 * Turns CORBA object references into typed navigation service references and back: read decodes a
 * reference and hands it to narrow, write encodes one, and id and type describe the interface to
 * the ORB.
 */
package obritix.openbus.data_service;

final public class IHierarchicalNavigationDataServiceHelper {

  public static org.omg.CORBA.TypeCode type() {
    // Asks the default ORB for a fresh TypeCode on each call; none is cached.
    return org.omg.CORBA.ORB.init().create_interface_tc(
        obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper.id(), "IHierarchicalNavigationDataService");
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/IHierarchicalNavigationDataService:1.0";
  }

  public static IHierarchicalNavigationDataService read(org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object(_IHierarchicalNavigationDataServiceStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IHierarchicalNavigationDataService value) {
    ostream.write_Object(value);
  }

  public static IHierarchicalNavigationDataService narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof IHierarchicalNavigationDataService)
      return (IHierarchicalNavigationDataService) obj;
    else if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");

    // The stub shares the checked object's delegate, so calls on it reach the same remote object.
    _IHierarchicalNavigationDataServiceStub stub = new _IHierarchicalNavigationDataServiceStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());

    return stub;
  }

}
