/*
 * Serves as the server-side dispatch base for the hierarchical management operations: a servant
 * subclass supplies deleteData, copyData, updateData, createData and moveData, and the ORB hands
 * each request to _invoke with the operation name and the request stream. _invoke maps the name to
 * a case number through a static table, decodes the arguments in IDL parameter order, and calls
 * the abstract operation on this. It then returns either a normal reply carrying any result or an
 * exception reply carrying one of that operation's declared user exceptions. Exceptions not caught
 * in a case propagate out of _invoke to the ORB.
 */
package obritix.openbus.data_service;

/*
 * interface IHierarchicalManagementDataService
 */
public abstract class IHierarchicalManagementDataServicePOA extends
  org.omg.PortableServer.Servant implements
  org.omg.CORBA.portable.InvokeHandler,
  obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations {

  /**
   * Maps each operation name to the case label used in _invoke's switch, so adding an operation
   * needs both a table entry and a matching case. Filled once when the class loads and shared by
   * every instance.
   */
  private static final java.util.Hashtable _methods = new java.util.Hashtable();

  static {
    _methods.put("deleteData", new java.lang.Integer(0));
    _methods.put("copyData", new java.lang.Integer(1));
    _methods.put("updateData", new java.lang.Integer(2));
    _methods.put("createData", new java.lang.Integer(3));
    _methods.put("moveData", new java.lang.Integer(4));
  }

  /**
   * The single repository id returned by _all_interfaces, naming the IDL interface this servant
   * implements.
   */
  private String[] ids = {
    "IDL:obritix/openbus/data_service/IHierarchicalManagementDataService:1.0" };

  /**
   * Obtains this servant's object reference through Servant._this_object and narrows it to the
   * typed interface with the helper.
   */
  public obritix.openbus.data_service.IHierarchicalManagementDataService _this() {
    return obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper
      .narrow(_this_object());
  }

  /**
   * Same as _this(), but passes the given ORB to _this_object so the servant is associated with
   * that ORB before the reference is produced.
   */
  public obritix.openbus.data_service.IHierarchicalManagementDataService _this(
    org.omg.CORBA.ORB orb) {
    return obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper
      .narrow(_this_object(orb));
  }

  /**
   * Receives the operation name and an input stream positioned at the first argument, and returns
   * the stream the ORB sends back as the reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(
    String method,
    org.omg.CORBA.portable.InputStream input,
    org.omg.CORBA.portable.ResponseHandler handler)
    throws org.omg.CORBA.SystemException {
    org.omg.CORBA.portable.OutputStream out = null;
    // A name missing from the table gives null here, so a request for, say, "renameData" never
    // reaches the switch and the caller receives BAD_OPERATION.
    java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    switch (__method.intValue()) {

    // void deleteData(in DataKey fKey)
    //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
    case 0: {
      // Every case follows the same order: read all arguments, create the normal reply, call the
      // operation, write any result. If the call throws a declared exception, out is replaced by
      // an exception reply, and the normal reply created earlier is not returned.
      try {
        // A DataKey travels as an octet sequence, so the key arrives here as a byte array.
        byte[] fKey = obritix.openbus.data_service.OctetSeqHelper.read(input);
        out = handler.createReply();
        // deleteData returns nothing, so the normal reply has no body.
        this.deleteData(fKey);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        // Each catch writes the exception with its own helper so the client can rebuild the same
        // exception type.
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

    // DataKey copyData(in DataKey fSourceKey, in DataKey fParentKey)
    //   raises (ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
    //           DataAccessDenied)
    case 1: {
      try {
        // The source key is read before the parent key because the arguments must be consumed in
        // the order the client marshalled them.
        byte[] fSourceKey = obritix.openbus.data_service.OctetSeqHelper
          .read(input);
        byte[] fParentKey = obritix.openbus.data_service.OctetSeqHelper
          .read(input);
        byte[] _result;
        out = handler.createReply();
        // The new key is written to the reply only after copyData returns normally.
        _result = this.copyData(fSourceKey, fParentKey);
        obritix.openbus.data_service.OctetSeqHelper.write(out, _result);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.UnknownViews ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.UnknownViewsHelper.write(out, ex);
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

    // void updateData(in DataKey fKey, in DataKey fSourceKey)
    //   raises (ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
    //           DataAccessDenied)
    case 2: {
      try {
        // The target key comes first and the source key second, matching the parameter order of
        // updateData.
        byte[] fKey = obritix.openbus.data_service.OctetSeqHelper.read(input);
        byte[] fSourceKey = obritix.openbus.data_service.OctetSeqHelper
          .read(input);
        out = handler.createReply();
        this.updateData(fKey, fSourceKey);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.UnknownViews ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.UnknownViewsHelper.write(out, ex);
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

    // DataKey createData(in DataKey fPrototype, in DataDescription fParentKey)
    //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied,
    //           InvalidPrototype)
    case 3: {
      try {
        // fPrototype is read as a key first, before the value-typed second argument.
        byte[] fPrototype = obritix.openbus.data_service.OctetSeqHelper
          .read(input);
        // The second argument is a DataDescription valuetype, read with read_value and its
        // repository id. This requires the input to be a CORBA 2.3 InputStream; otherwise the cast
        // throws ClassCastException.
        obritix.openbus.data_service.DataDescription fParentKey = (obritix.openbus.data_service.DataDescription) ((org.omg.CORBA_2_3.portable.InputStream) input)
          .read_value("IDL:obritix/openbus/data_service/DataDescription:1.0");
        byte[] _result;
        out = handler.createReply();
        _result = this.createData(fPrototype, fParentKey);
        // On success the reply body is just the returned key as an octet sequence.
        obritix.openbus.data_service.OctetSeqHelper.write(out, _result);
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
      } catch (obritix.openbus.data_service.InvalidPrototype ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.InvalidPrototypeHelper.write(out, ex);
      }
      break;
    }

    // void moveData(in DataKey fKey, in DataKey fNewParentKey)
    //   raises (ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
    //           DataAccessDenied)
    case 4: {
      try {
        // The key of the item to move is read before the new parent key.
        byte[] fKey = obritix.openbus.data_service.OctetSeqHelper.read(input);
        byte[] fNewParentKey = obritix.openbus.data_service.OctetSeqHelper
          .read(input);
        out = handler.createReply();
        this.moveData(fKey, fNewParentKey);
      } catch (obritix.openbus.data_service.ServiceFailure ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.ServiceFailureHelper.write(out, ex);
      } catch (obritix.openbus.data_service.UnknownViews ex) {
        out = handler.createExceptionReply();
        obritix.openbus.data_service.UnknownViewsHelper.write(out, ex);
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

    // Every case assigns out before the switch ends, either to the normal reply or to an exception
    // reply.
    return out;
  } // _invoke

  /**
   * Ignores both arguments and returns the instance's ids array itself, not a copy, for every
   * object this servant incarnates.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa,
    byte[] objectId) {
    return ids;
  }

}
