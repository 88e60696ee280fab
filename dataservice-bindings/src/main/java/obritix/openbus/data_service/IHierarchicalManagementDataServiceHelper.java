/*
 * Static marshalling and narrowing support for the management interface of the hierarchical data
 * service. It converts references to and from Any values and streams, and turns a plain CORBA
 * object into the typed interface. When the object is not already of that type, it builds a
 * _IHierarchicalManagementDataServiceStub around the object's delegate.
 */
package obritix.openbus.data_service;

final public class IHierarchicalManagementDataServiceHelper
{
  private static String  _id = "IDL:obritix/openbus/data_service/IHierarchicalManagementDataService:1.0";

  public static void insert (org.omg.CORBA.Any a, obritix.openbus.data_service.IHierarchicalManagementDataService that)
  {
    a.insert_Object (that);
  }

  public static obritix.openbus.data_service.IHierarchicalManagementDataService extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  /**
   * Builds a new interface TypeCode on every call from the repository id, using the singleton ORB
   * returned by ORB.init().
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    return org.omg.CORBA.ORB.init ().create_interface_tc (obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper.id (), "IHierarchicalManagementDataService");
  }

  public static String id ()
  {
    return _id;
  }

  public static obritix.openbus.data_service.IHierarchicalManagementDataService read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads the reference with the stub class as a hint, then passes it through narrow so the
    // caller always receives the typed interface.
    return narrow (istream.read_Object (_IHierarchicalManagementDataServiceStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, obritix.openbus.data_service.IHierarchicalManagementDataService value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Null maps to null, and an object that already implements the interface is simply cast.
   * Otherwise _is_a is asked, which may be a remote call, before the object's delegate is moved
   * into a new stub; for example a reference to some other interface fails with BAD_PARAM "Narrow
   * failed".
   */
  public static obritix.openbus.data_service.IHierarchicalManagementDataService narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof obritix.openbus.data_service.IHierarchicalManagementDataService)
      return (obritix.openbus.data_service.IHierarchicalManagementDataService)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      obritix.openbus.data_service._IHierarchicalManagementDataServiceStub stub = new obritix.openbus.data_service._IHierarchicalManagementDataServiceStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but skips the _is_a check, so a reference of the wrong interface is only
   * detected on the first call made through the stub.
   */
  public static obritix.openbus.data_service.IHierarchicalManagementDataService unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof obritix.openbus.data_service.IHierarchicalManagementDataService)
      return (obritix.openbus.data_service.IHierarchicalManagementDataService)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      obritix.openbus.data_service._IHierarchicalManagementDataServiceStub stub = new obritix.openbus.data_service._IHierarchicalManagementDataServiceStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
