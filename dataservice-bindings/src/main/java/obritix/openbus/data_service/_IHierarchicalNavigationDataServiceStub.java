/*
 * Client-side proxy for a remote hierarchical navigation data service. Each method either marshals
 * its arguments into a request, sends it and unmarshals the reply, or, when the target object
 * lives in the same ORB, calls the servant directly. The remote path loops on _is_local(). A
 * RemarshalException therefore just resends the request, and a switch to collocation diverts the
 * call to the local path. User exceptions arrive as an ApplicationException whose repository id
 * selects the helper that rebuilds and rethrows the typed exception. Every local call is bracketed
 * by _servant_preinvoke and _servant_postinvoke, and every reply stream is handed back through
 * _releaseReply.
 */
package obritix.openbus.data_service;

public class _IHierarchicalNavigationDataServiceStub extends
    org.omg.CORBA.portable.ObjectImpl
    implements obritix.openbus.data_service.IHierarchicalNavigationDataService {
  /**
   * The single repository id of the interface this stub implements; _ids() reports it to the ORB.
   */
  private String[] ids = {"IDL:obritix/openbus/data_service/IHierarchicalNavigationDataService:1.0"};

  /**
   * Required by ObjectImpl: lists the repository ids this reference supports, here only the one
   * held in ids.
   */
  public String[] _ids() {
    return ids;
  }

  // IDL operations
  public static final Class _opsClass = obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations.class;

  /**
   * Fetches the view named by fViewInterface for the item keyed by fKey. On the wire the key goes
   * first as an octet sequence, then the interface name as a string, and DataViewHelper decodes
   * the reply.
   */
  public obritix.openbus.data_service.DataView getDataView(byte[] fKey, java.lang.String fViewInterface)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViewInterface,
      obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey,
      obritix.openbus.data_service.DataAccessDenied {
    // The remote path leaves this loop only by return or throw. A caught RemarshalException does
    // nothing, so control comes back here, re-checks _is_local() and builds a fresh request.
    while (!this._is_local()) {
      // Declared outside the try and starting as null so the finally block can release whatever
      // reply exists; it is still null there if _request or marshaling fails before any reply
      // arrives.
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        // Passing true means a reply is expected. Arguments must be written in the order the
        // operation declares them, because the server reads them back in that order.
        org.omg.CORBA.portable.OutputStream _os = _request("getDataView", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        _os.write_string(fViewInterface);
        // _invoke waits for the reply. It throws ApplicationException for a declared user
        // exception and RemarshalException when the request has to be sent again.
        _is = _invoke(_os);
        obritix.openbus.data_service.DataView _result = obritix.openbus.data_service.DataViewHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        // The repository id tells which user exception the server raised, and the matching helper
        // reads its fields from the exception's stream. An id outside the five declared ones ends
        // in an unchecked RuntimeException rather than a checked exception.
        java.lang.String _id = _ax.getId();
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/UnknownViewInterface:1.0"))
          throw obritix.openbus.data_service.UnknownViewInterfaceHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataNotFound:1.0"))
          throw obritix.openbus.data_service.DataNotFoundHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0"))
          throw obritix.openbus.data_service.InvalidDataKeyHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0"))
          throw obritix.openbus.data_service.DataAccessDeniedHelper.read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        // Runs on success, on retry and on throw, so the reply stream goes back to the ORB before
        // the next loop pass or before leaving the method.
        _releaseReply(_is);
      }
    }
    // Collocated path: asks the ORB for the servant, naming _opsClass, the operations interface,
    // as the expected type so the cast below holds.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataView", _opsClass);
    // Null means the ORB will not supply a local servant. This stub does not fall back to the
    // remote path in that case; it fails with UNKNOWN instead.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations) _so.servant;
    try {
      // Direct call on the servant; any exception the servant throws propagates to the caller as
      // is.
      obritix.openbus.data_service.DataView _result = _localServant.getDataView(fKey, fViewInterface);
      return _result;
    } finally {
      // Pairs with the successful _servant_preinvoke and runs even when the servant throws,
      // letting the ORB undo whatever it set up for the call.
      _servant_postinvoke(_so);
    }
  }

  /**
   * Returns the description of the item above fKey. The request carries only the key as an octet
   * sequence, and four user exceptions are mapped.
   */
  public obritix.openbus.data_service.DataDescription getParent(byte[] fKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound,
      obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getParent", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        _is = _invoke(_os);
        // DataDescription is a value type, so it is read with read_value and its repository id.
        // read_value exists only on the org.omg.CORBA_2_3 stream class, hence the cast of _is
        // before the cast of the result.
        obritix.openbus.data_service.DataDescription _result = (obritix.openbus.data_service.DataDescription)
          ((org.omg.CORBA_2_3.portable.InputStream) _is).read_value("IDL:obritix/openbus/data_service/DataDescription:1.0");
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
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
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getParent", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations) _so.servant;
    try {
      obritix.openbus.data_service.DataDescription _result = _localServant.getParent(fKey);
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Takes no arguments, so the request body is empty. Only ServiceFailure and DataAccessDenied are
   * mapped; any other id becomes a RuntimeException.
   */
  public obritix.openbus.data_service.DataDescription[] getRoots()
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getRoots", true);
        // Nothing is marshaled between _request and _invoke because the operation has no
        // parameters.
        _is = _invoke(_os);
        // The top-level descriptions are decoded as one sequence, so the length of the array comes
        // from the reply stream.
        obritix.openbus.data_service.DataDescription[] _result = obritix.openbus.data_service.DataDescriptionSeqHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        java.lang.String _id = _ax.getId();
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0"))
          throw obritix.openbus.data_service.DataAccessDeniedHelper.read(_ax.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRoots", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations) _so.servant;
    try {
      obritix.openbus.data_service.DataDescription[] _result = _localServant.getRoots();
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same request shape as getParent, one octet-sequence key, but the reply is a sequence of
   * descriptions read by DataDescriptionSeqHelper.
   */
  public obritix.openbus.data_service.DataDescription[] getChildren(byte[] fKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound,
      obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getChildren", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        _is = _invoke(_os);
        obritix.openbus.data_service.DataDescription[] _result = obritix.openbus.data_service.DataDescriptionSeqHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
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
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getChildren", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations) _so.servant;
    try {
      obritix.openbus.data_service.DataDescription[] _result = _localServant.getChildren(fKey);
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Batch form of getDataView. All keys travel as one DataKeySeq, and the view interface name is
   * written once and shared by every key. The reply is decoded as a sequence by DataViewSeqHelper.
   */
  public obritix.openbus.data_service.DataView[] getDataViewSeq(byte[][] fKeys, java.lang.String fViewInterface)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViewInterface,
      obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey,
      obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getDataViewSeq", true);
        // Keys first, then the interface name, matching the declared parameter order that the
        // server reads.
        obritix.openbus.data_service.DataKeySeqHelper.write(_os, fKeys);
        _os.write_string(fViewInterface);
        _is = _invoke(_os);
        obritix.openbus.data_service.DataView[] _result = obritix.openbus.data_service.DataViewSeqHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        java.lang.String _id = _ax.getId();
        if (_id.equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0"))
          throw obritix.openbus.data_service.ServiceFailureHelper.read(_ax.getInputStream());
        else if (_id.equals("IDL:obritix/openbus/data_service/UnknownViewInterface:1.0"))
          throw obritix.openbus.data_service.UnknownViewInterfaceHelper.read(_ax.getInputStream());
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataViewSeq", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations) _so.servant;
    try {
      obritix.openbus.data_service.DataView[] _result = _localServant.getDataViewSeq(fKeys, fViewInterface);
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Describes the item keyed by fKey itself. The wire shape matches getParent: one octet sequence
   * goes out and one DataDescription value comes back.
   */
  public obritix.openbus.data_service.DataDescription getDataDescription(byte[] fKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound,
      obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getDataDescription", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        _is = _invoke(_os);
        // Same read_value path as getParent, keyed by the DataDescription repository id.
        obritix.openbus.data_service.DataDescription _result = (obritix.openbus.data_service.DataDescription)
          ((org.omg.CORBA_2_3.portable.InputStream) _is).read_value("IDL:obritix/openbus/data_service/DataDescription:1.0");
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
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
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDataDescription", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations) _so.servant;
    try {
      obritix.openbus.data_service.DataDescription _result = _localServant.getDataDescription(fKey);
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

}
