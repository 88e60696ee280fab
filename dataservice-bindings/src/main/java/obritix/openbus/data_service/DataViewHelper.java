/*
 * Marshals DataView as a CORBA abstract interface, so a DataView can travel as an object reference
 * or as a value. insert and extract try the reference form first and fall back to the value form.
 * narrow turns a plain reference into a _DataViewStub bound to the same delegate. type() builds a
 * new type code on every call.
 */
package obritix.openbus.data_service;

final public class DataViewHelper {

  public static void insert(org.omg.CORBA.Any any, DataView s) {
    if (s instanceof org.omg.CORBA.Object) {
      any.insert_Object((org.omg.CORBA.Object) s);
    } else if (s instanceof java.io.Serializable) {
      any.insert_Value((java.io.Serializable) s);
    } else {
      throw new org.omg.CORBA.BAD_PARAM("Failed to insert in helper");
    }
  }

  public static DataView extract(org.omg.CORBA.Any any) {
    try {
      // extract_Object raises BAD_OPERATION when the Any holds no reference, which switches to the
      // value path; a value of another class becomes MARSHAL.
      return narrow(any.extract_Object());
    } catch (org.omg.CORBA.BAD_OPERATION ex) {
      try {
        return (DataView) any.extract_Value();
      } catch (java.lang.ClassCastException e) {
        throw new org.omg.CORBA.MARSHAL(e.getMessage());
      }
    }
  }

  public static org.omg.CORBA.TypeCode type() {
    return org.omg.CORBA.ORB.init().create_abstract_interface_tc(
        obritix.openbus.data_service.DataViewHelper.id(), "DataView");
  }

  public static String id() {
    return "IDL:obritix/openbus/data_service/DataView:1.0";
  }

  public static DataView read(org.omg.CORBA.portable.InputStream istream) {
    return (DataView) narrow(((org.omg.CORBA_2_3.portable.InputStream) istream)
        .read_abstract_interface());
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, DataView value) {
    ((org.omg.CORBA_2_3.portable.OutputStream) ostream).write_abstract_interface(value);
  }

  public static DataView narrow(java.lang.Object obj) {
    if (obj == null)
      return null;
    if (obj instanceof DataView)
      return (DataView) obj;

    if (obj instanceof org.omg.CORBA.Object) {
      // _is_a asks the object whether it supports this repository ID. On success, the new stub
      // shares the original's delegate, so its calls reach the same target.
      if (((org.omg.CORBA.Object) obj)._is_a(id())) {
        _DataViewStub stub = new _DataViewStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
        return stub;
      }
    }

    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

  public static DataView unchecked_narrow(java.lang.Object obj) {
    if (obj == null)
      return null;
    if (obj instanceof DataView)
      return (DataView) obj;

    // Builds the stub without the _is_a check.
    if (obj instanceof org.omg.CORBA.Object) {
      _DataViewStub stub = new _DataViewStub();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
      return stub;
    }
    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
  }

}
