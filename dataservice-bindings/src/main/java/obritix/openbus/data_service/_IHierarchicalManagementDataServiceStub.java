/*
 * Client proxy that turns each management call into a CORBA request. Byte-array keys go out as
 * OctetSeq and createData's DataDescription goes out as a value. A reply is read as an OctetSeq
 * result, or, for a user exception, matched by repository ID and rethrown as the typed exception.
 * When the reference is local, the call goes straight to the servant between _servant_preinvoke
 * and _servant_postinvoke. A RemarshalException causes the request to be rebuilt and sent again.
 */
package obritix.openbus.data_service;

/**
 * Client-side proxy for IHierarchicalManagementDataService. It uses the same remote-or-local
 * dispatch, remarshal retry and user-exception mapping as the navigation stub.
 */
public class _IHierarchicalManagementDataServiceStub extends
    org.omg.CORBA.portable.ObjectImpl
    implements obritix.openbus.data_service.IHierarchicalManagementDataService {
  /**
   * Returned by _ids as the type IDs this proxy claims.
   */
  private String[] ids = {"IDL:obritix/openbus/data_service/IHierarchicalManagementDataService:1.0"};

  public String[] _ids() {
    return ids;
  }

  // IDL operations
  public static final Class _opsClass = obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations.class;

  /**
   * Sends the key as the only argument. A normal reply carries no data, so the method returns as
   * soon as _invoke succeeds.
   */
  public void deleteData(byte[] fKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied {
    // Each pass builds a fresh request with _request. A RemarshalException lands in the empty
    // catch and the loop sends again, and the loop also stops if the reference has become local.
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        // The true argument asks for a reply, which the ApplicationException path depends on to
        // see user exceptions.
        org.omg.CORBA.portable.OutputStream _os = _request("deleteData", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        // _invoke either returns the reply stream or throws: RemarshalException for a retry, or
        // ApplicationException for a user exception raised by the server.
        _is = _invoke(_os);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        // The reply's repository ID picks the helper. Each helper's read reads that ID again from
        // the stream and throws MARSHAL if it differs. An ID outside the four declared exceptions
        // becomes a RuntimeException.
        java.lang.String _id = _ax.getId();
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataNotFound:1.0"))
          throw obritix.openbus.data_service.DataNotFoundHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0"))
          throw obritix.openbus.data_service.InvalidDataKeyHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0"))
          throw obritix.openbus.data_service.DataAccessDeniedHelper.read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        // Releases the reply on success, retry and exception alike; _is is still null when _invoke
        // threw.
        _releaseReply(_is);
      }
    }
    // Reached only when the reference is local; the servant is looked up for deleteData with
    // _opsClass as the expected type.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteData", _opsClass);
    // A null result means no local servant was available for this call, reported as the system
    // exception UNKNOWN.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations) _so.servant;
    try {
      // Exceptions the servant throws pass straight to the caller, so no repository-ID mapping is
      // needed on this path.
      _localServant.deleteData(fKey);
    } finally {
      // Must run even when the servant throws, to end the local call begun by _servant_preinvoke.
      _servant_postinvoke(_so);
    }
  }

  /**
   * Writes the source key, then the parent key, so the server must read them in this order. The
   * reply body is a single OctetSeq, returned as a new byte array.
   */
  public byte[] copyData(byte[] fSourceKey, byte[] fParentKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("copyData", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fSourceKey);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fParentKey);
        _is = _invoke(_os);
        // Read before the finally block releases the reply stream, so the result is fully
        // unmarshalled first.
        byte[] _result = obritix.openbus.data_service.OctetSeqHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        // Adds UnknownViews to the IDs deleteData maps. The order of the tests does not matter
        // because each ID matches at most one branch.
        java.lang.String _id = _ax.getId();
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/UnknownViews:1.0"))
          throw obritix.openbus.data_service.UnknownViewsHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataNotFound:1.0"))
          throw obritix.openbus.data_service.DataNotFoundHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0"))
          throw obritix.openbus.data_service.InvalidDataKeyHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0"))
          throw obritix.openbus.data_service.DataAccessDeniedHelper.read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    // Local path, as in deleteData, except that the servant's return value is passed back
    // unchanged.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("copyData", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations) _so.servant;
    try {
      byte[] _result = _localServant.copyData(fSourceKey, fParentKey);
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same wire layout as copyData, two OctetSeq keys with fKey first, but with no result, so a
   * normal reply returns right after _invoke.
   */
  public void updateData(byte[] fKey, byte[] fSourceKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("updateData", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fSourceKey);
        _is = _invoke(_os);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        // Maps the same five exception IDs as copyData.
        java.lang.String _id = _ax.getId();
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/UnknownViews:1.0"))
          throw obritix.openbus.data_service.UnknownViewsHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataNotFound:1.0"))
          throw obritix.openbus.data_service.DataNotFoundHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0"))
          throw obritix.openbus.data_service.InvalidDataKeyHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0"))
          throw obritix.openbus.data_service.DataAccessDeniedHelper.read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateData", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations) _so.servant;
    try {
      _localServant.updateData(fKey, fSourceKey);
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The only operation with a non-key argument: fPrototype goes out as an OctetSeq, then
   * fParentKey as a DataDescription value.
   */
  public byte[] createData(byte[] fPrototype, obritix.openbus.data_service.DataDescription fParentKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied, obritix.openbus.data_service.InvalidPrototype {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("createData", true);
        // The write_value call that follows needs a CORBA 2.3 output stream; if the ORB supplies
        // another stream type, the cast throws ClassCastException.
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fPrototype);
        ((org.omg.CORBA_2_3.portable.OutputStream) _os).write_value(fParentKey);
        _is = _invoke(_os);
        byte[] _result = obritix.openbus.data_service.OctetSeqHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        java.lang.String _id = _ax.getId();
        // Declares InvalidPrototype instead of UnknownViews and tests for it last.
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataNotFound:1.0"))
          throw obritix.openbus.data_service.DataNotFoundHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0"))
          throw obritix.openbus.data_service.InvalidDataKeyHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0"))
          throw obritix.openbus.data_service.DataAccessDeniedHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/InvalidPrototype:1.0"))
          throw obritix.openbus.data_service.InvalidPrototypeHelper.read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createData", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations) _so.servant;
    try {
      // On the local path the DataDescription object itself is handed to the servant, with no
      // marshalling.
      byte[] _result = _localServant.createData(fPrototype, fParentKey);
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Sends fKey, then fNewParentKey, as two OctetSeq values. Like updateData it returns nothing and
   * maps the same five exception IDs.
   */
  public void moveData(byte[] fKey, byte[] fNewParentKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("moveData", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fNewParentKey);
        _is = _invoke(_os);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        java.lang.String _id = _ax.getId();
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/UnknownViews:1.0"))
          throw obritix.openbus.data_service.UnknownViewsHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataNotFound:1.0"))
          throw obritix.openbus.data_service.DataNotFoundHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0"))
          throw obritix.openbus.data_service.InvalidDataKeyHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0"))
          throw obritix.openbus.data_service.DataAccessDeniedHelper.read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("moveData", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations) _so.servant;
    try {
      // Returns normally once the servant's moveData returns, and the servant's exceptions reach
      // the caller unchanged.
      _localServant.moveData(fKey, fNewParentKey);
    } finally {
      _servant_postinvoke(_so);
    }
  }

}
