/*
 * Proxy for a DataView reached by object reference. Each getter either sends a request through the
 * ORB or, when the reference is local, calls the servant directly.
 */
package obritix.openbus.data_service;

/**
 * Client-side proxy for a DataView that arrives as an object reference rather than as a value.
 */
public class _DataViewStub extends org.omg.CORBA.portable.ObjectImpl
    implements obritix.openbus.data_service.DataView {
  /**
   * Repository IDs returned by _ids; holds only the DataView ID.
   */
  private String[] ids = {"IDL:obritix/openbus/data_service/DataView:1.0"};

  public String[] _ids() {
    return ids;
  }

  /**
   * Passed to _servant_preinvoke as the expected servant class for local calls.
   */
  public static final Class _opsClass = obritix.openbus.data_service.DataView.class;

  public byte[] getKey() {
    // Loops only so that a RemarshalException, caught and ignored, resends the request; every
    // other exit returns or throws.
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getKey", true);
        _is = _invoke(_os);
        byte[] _result = obritix.openbus.data_service.OctetSeqHelper.read(_is);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        // getKey declares no user exceptions, so any application exception becomes an unchecked
        // RuntimeException carrying its ID.
        throw new RuntimeException("Unexpected exception " + _ax.getId());
      } finally {
        // Runs on every path, including the retry, so each reply stream is released; _is is still
        // null if _invoke threw.
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getKey", _opsClass);
    // A null ServantObject means no local servant could be obtained, which is reported as UNKNOWN.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    try {
      return ((obritix.openbus.data_service.DataView) _so.servant).getKey();
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public java.lang.String getInterfaceName() {
    while (!this._is_local()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request("getInterfaceName", true);
        _is = _invoke(_os);
        java.lang.String _result = _is.read_string();
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _rx) {
      } catch (org.omg.CORBA.portable.ApplicationException _ax) {
        throw new RuntimeException("Unexpected exception " + _ax.getId());
      } finally {
        _releaseReply(_is);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getInterfaceName", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    try {
      return ((obritix.openbus.data_service.DataView) _so.servant).getInterfaceName();
    } finally {
      _servant_postinvoke(_so);
    }
  }

}
