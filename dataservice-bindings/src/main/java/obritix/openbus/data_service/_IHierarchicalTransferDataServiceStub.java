/*
 * Client proxy for a hierarchical transfer data service whose two operations each take a pair of
 * data keys. While the target is remote, each method marshals both keys as octet sequences,
 * invokes, and turns a user exception's repository id into the typed exception, retrying on
 * RemarshalException. Once collocated, it calls the servant between _servant_preinvoke and
 * _servant_postinvoke.
 */
package obritix.openbus.data_service;

public class _IHierarchicalTransferDataServiceStub extends
    org.omg.CORBA.portable.ObjectImpl
    implements obritix.openbus.data_service.IHierarchicalTransferDataService {
  /**
   * The single repository id of the interface this stub implements, returned by _ids().
   */
  private String[] ids = {"IDL:obritix/openbus/data_service/IHierarchicalTransferDataService:1.0"};

  public String[] _ids() {
    return ids;
  }

  // IDL operations
  public static final Class _opsClass = obritix.openbus.data_service.IHierarchicalTransferDataServiceOperations.class;

  /**
   * Sends fSourceKey and then fParentKey, and returns the octet sequence the server replies with.
   */
  public byte[] copyDataFrom(byte[] fSourceKey, byte[] fParentKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews,
      obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey,
      obritix.openbus.data_service.DataAccessDenied {
    // A RemarshalException leaves the catch without action, so this loop resends the request or,
    // if the target became collocated, falls through to the servant call.
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("copyDataFrom", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fSourceKey);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fParentKey);
        _is = _invoke(_os);
        byte[] _result = obritix.openbus.data_service.OctetSeqHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        // This service maps UnknownViews where the navigation stub has UnknownViewInterface; an
        // unmatched id becomes a RuntimeException.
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
        // Releases the reply stream on success, retry and throw alike.
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("copyDataFrom", _opsClass);
    // A null ServantObject means no local servant is available, and the call fails with UNKNOWN
    // instead of going remote.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalTransferDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalTransferDataServiceOperations) _so.servant;
    try {
      byte[] _result = _localServant.copyDataFrom(fSourceKey, fParentKey);
      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Writes fKey before fSourceKey, the reverse order of copyDataFrom's target and source
   * arguments, and returns nothing.
   */
  public void updateDataFrom(byte[] fKey, byte[] fSourceKey)
      throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews,
      obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey,
      obritix.openbus.data_service.DataAccessDenied {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("updateDataFrom", true);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fKey);
        obritix.openbus.data_service.OctetSeqHelper.write(_os, fSourceKey);
        // The operation has no result, so the reply body is never read. Reaching this point
        // without an exception means success, and the finally block still releases the stream.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateDataFrom", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    obritix.openbus.data_service.IHierarchicalTransferDataServiceOperations _localServant = (obritix.openbus.data_service.IHierarchicalTransferDataServiceOperations) _so.servant;
    try {
      // A direct call with no result to return; servant exceptions propagate after postinvoke
      // runs.
      _localServant.updateDataFrom(fKey, fSourceKey);
    } finally {
      _servant_postinvoke(_so);
    }
  }

}
