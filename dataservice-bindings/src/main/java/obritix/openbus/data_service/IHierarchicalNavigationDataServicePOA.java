/*
 * Serves as the server-side dispatch base for the hierarchical navigation operations, which look
 * up views, descriptions, parents, roots and children of keyed data. The ORB calls _invoke with an
 * operation name. A static table turns the name into a case number, and the case decodes the
 * arguments in parameter order, calls the abstract operation on this, and writes the result into a
 * normal reply. A declared user exception turns the reply into an exception reply carrying that
 * exception. Results take three forms: plain sequences are written through helpers, the
 * DataDescription results through the CORBA 2.3 valuetype write, and DataView results through
 * DataViewHelper.
 */
package obritix.openbus.data_service;

/*
 * interface IHierarchicalNavigationDataService
 */
public abstract class IHierarchicalNavigationDataServicePOA extends
  org.omg.PortableServer.Servant implements
  org.omg.CORBA.portable.InvokeHandler,
  obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations {

  /**
   * Each operation name maps to the switch label in _invoke, so the names and the numbers 0 to 5
   * must stay in step with the cases. The table is static and filled once at class load.
   */
  private static final java.util.Hashtable _methods = new java.util.Hashtable();

  static {
    _methods.put("getDataView", new java.lang.Integer(0));
    _methods.put("getParent", new java.lang.Integer(1));
    _methods.put("getRoots", new java.lang.Integer(2));
    _methods.put("getChildren", new java.lang.Integer(3));
    _methods.put("getDataViewSeq", new java.lang.Integer(4));
    _methods.put("getDataDescription", new java.lang.Integer(5));
  }

  /**
   * The repository id handed back by _all_interfaces for every object this servant serves.
   */
  private String[] ids = {
    "IDL:obritix/openbus/data_service/IHierarchicalNavigationDataService:1.0" };

  /**
   * Returns this servant's reference, obtained from _this_object and narrowed to the navigation
   * interface.
   */
  public obritix.openbus.data_service.IHierarchicalNavigationDataService _this() {
    return obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper
      .narrow(_this_object());
  }

  /**
   * Passes the given ORB to _this_object so the servant is tied to that ORB, then narrows the
   * result.
   */
  public obritix.openbus.data_service.IHierarchicalNavigationDataService _this(
    org.omg.CORBA.ORB orb) {
    return obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper
      .narrow(_this_object(orb));
  }

  /**
   * Decodes one request, runs the matching operation and returns the reply stream for the ORB to
   * send.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(
    String method,
    org.omg.CORBA.portable.InputStream input,
    org.omg.CORBA.portable.ResponseHandler handler)
    throws org.omg.CORBA.SystemException {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown name such as "getSiblings" yields null here and is rejected with BAD_OPERATION
    // before any argument is read.
    java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    switch (__method.intValue()) {

    // DataView getDataView(in DataKey fKey, in ViewInterface fViewInterface)
    //   raises (ServiceFailure, UnknownViewInterface, DataNotFound,
    //           InvalidDataKey, DataAccessDenied)
    case 0: {
      // Arguments are read before createReply and before the call. If the operation then throws a
      // declared exception, out is replaced by an exception reply, and the normal reply is
      // dropped.
      try {
        byte[] fKey = obritix.openbus.data_service.OctetSeqHelper.read(input);
        // ViewInterface is decoded as a plain CORBA string read right after the key.
        java.lang.String fViewInterface = input.read_string();
        obritix.openbus.data_service.DataView _result;
        out = handler.createReply();
        _result = this.getDataView(fKey, fViewInterface);
        // The view is written with DataViewHelper only after getDataView returns normally.
        obritix.openbus.data_service.DataViewHelper.write(out, _result);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.UnknownViewInterface ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.UnknownViewInterfaceHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataNotFound ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataNotFoundHelper.write(out, ex);
      } catch (obritix.openbus.data_service.InvalidDataKey ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.InvalidDataKeyHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataAccessDenied ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataAccessDeniedHelper.write(out, ex);
      }
      break;
    }

    // DataDescription getParent(in DataKey fKey)
    //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
    case 1: {
      // getParent, like getDataDescription, reads just one key.
      try {
        byte[] fKey = obritix.openbus.data_service.OctetSeqHelper.read(input);
        // The normal reply is created before getParent runs. If getParent throws, write_value is
        // never reached and the catch replaces out.
        out = handler.createReply();

        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(this
          .getParent(fKey));
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataNotFound ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataNotFoundHelper.write(out, ex);
      } catch (obritix.openbus.data_service.InvalidDataKey ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.InvalidDataKeyHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataAccessDenied ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataAccessDeniedHelper.write(out, ex);
      }
      break;
    }

    // DataDescriptionSeq getRoots()
    //   raises (ServiceFailure, DataAccessDenied)
    case 2: {
      // getRoots reads no arguments at all; the request carries only the operation name.
      try {
        obritix.openbus.data_service.DataDescription[] _result;
        out = handler.createReply();
        _result = this.getRoots();
        // The roots are sent as a DataDescription sequence, so an empty array yields a zero-length
        // sequence.
        obritix.openbus.data_service.DataDescriptionSeqHelper.write(out,
          _result);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataAccessDenied ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataAccessDeniedHelper.write(out, ex);
      }
      break;
    }

    // DataDescriptionSeq getChildren(in DataKey fKey)
    //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
    case 3: {
      try {
        // Only the parent key is read; the children come back in the same sequence form as
        // getRoots.
        byte[] fKey = obritix.openbus.data_service.OctetSeqHelper.read(input);
        obritix.openbus.data_service.DataDescription[] _result;
        out = handler.createReply();
        _result = this.getChildren(fKey);
        obritix.openbus.data_service.DataDescriptionSeqHelper.write(out,
          _result);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataNotFound ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataNotFoundHelper.write(out, ex);
      } catch (obritix.openbus.data_service.InvalidDataKey ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.InvalidDataKeyHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataAccessDenied ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataAccessDeniedHelper.write(out, ex);
      }
      break;
    }

    // DataViewSeq getDataViewSeq(in DataKeySeq fKeys,
    //                            in ViewInterface fViewInterface)
    //   raises (ServiceFailure, UnknownViewInterface, DataNotFound, InvalidDataKey, DataAccessDenied)
    case 4: {
      try {
        // A DataKeySeq arrives as a sequence of octet sequences, giving one byte array per key;
        // for example, three keys give an array of length 3.
        byte[][] fKeys = obritix.openbus.data_service.DataKeySeqHelper
          .read(input);
        // The view interface follows the whole key sequence, mirroring the single-key getDataView.
        java.lang.String fViewInterface = input.read_string();
        obritix.openbus.data_service.DataView[] _result;
        out = handler.createReply();
        _result = this.getDataViewSeq(fKeys, fViewInterface);
        // The result is written as a DataView sequence with DataViewSeqHelper.
        obritix.openbus.data_service.DataViewSeqHelper.write(out, _result);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.UnknownViewInterface ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.UnknownViewInterfaceHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataNotFound ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataNotFoundHelper.write(out, ex);
      } catch (obritix.openbus.data_service.InvalidDataKey ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.InvalidDataKeyHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataAccessDenied ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataAccessDeniedHelper.write(out, ex);
      }
      break;
    }

    // DataDescription getDataDescription(in DataKey fKey)
    //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
    case 5: {
      try {
        byte[] fKey = obritix.openbus.data_service.OctetSeqHelper.read(input);
        // Same reply pattern as getParent: create the reply, then write the returned
        // DataDescription as a valuetype.
        out = handler.createReply();

        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(this
          .getDataDescription(fKey));
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataNotFound ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataNotFoundHelper.write(out, ex);
      } catch (obritix.openbus.data_service.InvalidDataKey ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.InvalidDataKeyHelper.write(out, ex);
      } catch (obritix.openbus.data_service.DataAccessDenied ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.DataAccessDeniedHelper.write(out, ex);
      }
      break;
    }

    }

    // Each case has assigned out by this point, either to the normal reply or to an exception
    // reply.
    return out;
  } // _invoke

  /**
   * Ignores the POA and object id and returns the instance's ids array itself for any object.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa,
    byte[] objectId) {
    return ids;
  }

}
