/*
 * Moves transfer service references through CORBA streams: read decodes an object reference and
 * checks it via narrow, write encodes it, and id gives the repository id that narrow tests for.
 */
package obritix.openbus.data_service;

final public class IHierarchicalTransferDataServiceHelper {

  public static org.omg.CORBA.TypeCode type() {
    return org.omg.CORBA.ORB.init().create_interface_tc(
        obritix.openbus.data_service.IHierarchicalTransferDataServiceHelper.id(), "IHierarchicalTransferDataService");
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/IHierarchicalTransferDataService:1.0";
  }

  public static IHierarchicalTransferDataService read(org.omg.CORBA.portable.InputStream istream) {
    return narrow(istream.read_Object(_IHierarchicalTransferDataServiceStub.class));
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IHierarchicalTransferDataService value) {
    ostream.write_Object(value);
  }

  public static IHierarchicalTransferDataService narrow(org.omg.CORBA.Object obj) {
    // Null yields null, and an object already of the interface type is returned unchanged. Any
    // other object must pass _is_a, or BAD_PARAM is thrown before a stub is built.
    if (obj == null)
      return null;
    else if (obj instanceof IHierarchicalTransferDataService)
      return (IHierarchicalTransferDataService) obj;
    else if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");

    _IHierarchicalTransferDataServiceStub stub = new _IHierarchicalTransferDataServiceStub();
    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());

    return stub;
  }

}
