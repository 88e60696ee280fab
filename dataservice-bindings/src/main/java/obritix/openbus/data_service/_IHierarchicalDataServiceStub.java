/*
 * Client-side proxy for the hierarchical data service. Each public method either sends the call as
 * a CORBA request through the ORB delegate or, when the target is collocated, hands it straight to
 * the servant. On the remote path a method opens a request by operation name, marshals its
 * arguments in parameter order and invokes it. It then unmarshals the result and turns any
 * user-exception reply back into the matching typed Java exception by its repository ID. A
 * RemarshalException makes the enclosing loop start the request over, and each remote attempt
 * releases its reply stream in a finally block. On the local path _servant_preinvoke and
 * _servant_postinvoke bracket a direct call, with _opsClass as the expected servant type; no
 * method depends on another having been called first.
 */
package obritix.openbus.data_service;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits from ObjectImpl the request, invoke, locality and servant hooks, each of which forwards
 * to the delegate attached to this instance, so a delegate must be set before any method here is
 * used.
 */
public class _IHierarchicalDataServiceStub extends ObjectImpl implements
    IHierarchicalDataService {
  /**
   * Repository IDs this object answers to: the full service interface first, then the transfer,
   * navigation and management interfaces it combines. ObjectImpl's default _is_a compares against
   * this list, so a type check against any of the four IDs succeeds.
   */
  private String[] ids =
    {
        "IDL:obritix/openbus/data_service/IHierarchicalDataService:1.0",
        "IDL:obritix/openbus/data_service/IHierarchicalTransferDataService:1.0",
        "IDL:obritix/openbus/data_service/IHierarchicalNavigationDataService:1.0",
        "IDL:obritix/openbus/data_service/IHierarchicalManagementDataService:1.0" };

  /**
   * Hands the array above to type queries such as _is_a; by CORBA convention the first entry is
   * taken as the most derived type, so the order of the IDs matters.
   */
  public String[] _ids() {
    return ids;
  }

  /**
   * Expected servant type for the local path: _servant_preinvoke is asked for a servant
   * implementing this operations interface, which is what makes the cast of _so.servant in every
   * method hold.
   */
  public static final Class _opsClass =
    obritix.openbus.data_service.IHierarchicalDataServiceOperations.class;

  // Operation updateDataFrom
  public void updateDataFrom(byte fKey[], byte fSourceKey[])
    throws ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
    DataAccessDenied {
    // Retry loop used by every operation: only the remote branch can come back here, through a
    // RemarshalException, and every other outcome returns or throws on the first pass.
    // updateDataFrom sends the target key and the source key and returns nothing, so a normal
    // reply needs no decoding.
    while (true) {
      // Locality is re-evaluated on each pass, so an attempt retried after a remarshal may take
      // the local branch instead.
      if (!this._is_local()) {
        // Declared outside the try so the finally block can release whatever reply stream the
        // attempt obtained; it is still null if _request or an argument write fails before
        // _invoke.
        InputStream _input = null;
        try {
          // The flag true marks a two-way call, so _invoke waits for and returns the reply; the
          // operation name must match the IDL name exactly, since the server dispatches on it.
          OutputStream _output = this._request("updateDataFrom", true);
          // Arguments go out in IDL parameter order, each as a length-prefixed octet sequence;
          // swapping these two writes would make the server read the source key as the target key.
          OctetSeqHelper.write(_output, fKey);
          OctetSeqHelper.write(_output, fSourceKey);
          // The reply stream is kept only so the finally block can release it; a void operation
          // has no result to read.
          _input = this._invoke(_output);
          // Returning inside the try still runs the finally, so the reply is released before
          // control reaches the caller.
          return;
        }
        catch (RemarshalException _exception) {
          // The ORB signals that the request must be rebuilt, for instance after a location
          // forward; continue discards this attempt and marshals all arguments again from the top
          // of the loop.
          continue;
        }
        catch (ApplicationException _exception) {
          // A user exception raised by the servant arrives with its repository ID. The chain below
          // compares the full ID string, version suffix included, and the matching helper decodes
          // the exception body from the reply stream so it can be thrown as the declared checked
          // exception. Example: a reply carrying the DataNotFound ID leaves through
          // DataNotFoundHelper as a DataNotFound.
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/UnknownViews:1.0")) {
            throw UnknownViewsHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            // An ID outside the five declared for this operation cannot be thrown as a checked
            // exception, so it is wrapped in an unchecked RuntimeException that carries the ID in
            // its message.
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          // Runs after a return, a retry and a throw alike, handing the reply stream back to the
          // ORB.
          this._releaseReply(_input);
        }
      }
      else {
        // Asks the delegate for a servant of type _opsClass for this operation; the operation name
        // is passed here too, so the delegate sees the same operation on both paths.
        ServantObject _so = _servant_preinvoke("updateDataFrom", _opsClass);
        // Null means the delegate declined a collocated call; this branch has no remote fallback,
        // so it fails with a CORBA system exception instead of looping.
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          // Direct Java call: the key arrays reach the servant without marshaling, and any
          // exception the servant throws propagates unchanged, bypassing the repository-ID chain.
          _localServant.updateDataFrom(fKey, fSourceKey);
        }
        finally {
          // Runs even if the servant throws, so every successful preinvoke is matched by exactly
          // one postinvoke.
          _servant_postinvoke(_so);
        }
        // Explicit return because the call above has no result; without it the while loop would
        // invoke the servant again.
        return;
      }
    }
  }

  // Operation getRoots
  public DataDescription[] getRoots() throws ServiceFailure, DataAccessDenied {
    // Takes no arguments and returns the top-level descriptions; only ServiceFailure and
    // DataAccessDenied are declared, so its mapping chain is shorter than those of the key-taking
    // operations.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          // The request is invoked as soon as it is opened, because there is nothing to marshal.
          OutputStream _output = this._request("getRoots", true);
          _input = this._invoke(_output);
          // The sequence helper must decode the result here, before the finally releases the reply
          // stream.
          DataDescription _result[] = DataDescriptionSeqHelper.read(_input);
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            // Any other ID, for example DataNotFound, is not declared by getRoots and ends up as a
            // RuntimeException.
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("getRoots", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          // The servant's result is handed back directly, and postinvoke in the finally still runs
          // before the caller receives it.
          DataDescription _result[] = _localServant.getRoots();
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation moveData
  public void moveData(byte fKey[], byte fNewParentKey[]) throws ServiceFailure,
    UnknownViews, DataNotFound, InvalidDataKey, DataAccessDenied {
    // Re-parents the node named by fKey under fNewParentKey; marshaling, retry and error mapping
    // have the same shape as in updateDataFrom.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("moveData", true);
          OctetSeqHelper.write(_output, fKey);
          // The new parent key is written second; the server reads parameters positionally, so
          // this order is part of the contract.
          OctetSeqHelper.write(_output, fNewParentKey);
          _input = this._invoke(_output);
          return;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/UnknownViews:1.0")) {
            throw UnknownViewsHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("moveData", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          _localServant.moveData(fKey, fNewParentKey);
        }
        finally {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  // Operation getDataViewSeq
  public DataView[] getDataViewSeq(byte fKeys[][], String fViewInterface)
    throws ServiceFailure, UnknownViewInterface, DataNotFound, InvalidDataKey,
    DataAccessDenied {
    // Sends a whole sequence of keys plus one view interface name in a single request and returns
    // a sequence of views; it is the only remote path here that writes a two-dimensional key
    // array.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("getDataViewSeq", true);
          // DataKeySeqHelper writes the entire array of keys as one sequence argument, in place of
          // the single octet sequence the other operations send.
          DataKeySeqHelper.write(_output, fKeys);
          // The view interface name is marshaled as a plain CORBA string after the keys, matching
          // the parameter order.
          _output.write_string(fViewInterface);
          _input = this._invoke(_output);
          // Views come back as one sequence, decoded by DataViewSeqHelper before the reply is
          // released.
          DataView _result[] = DataViewSeqHelper.read(_input);
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/UnknownViewInterface:1.0")) {
            // Unlike the key-update operations, this one declares UnknownViewInterface instead of
            // UnknownViews, so a reply with the UnknownViews ID would reach the RuntimeException
            // branch.
            throw UnknownViewInterfaceHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("getDataViewSeq", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          DataView _result[] = _localServant.getDataViewSeq(fKeys, fViewInterface);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation copyDataFrom
  public byte[] copyDataFrom(byte fSourceKey[], byte fParentKey[])
    throws ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
    DataAccessDenied {
    // Unlike updateDataFrom, this returns a byte array, which the remote path decodes with the
    // same octet-sequence helper it uses for the arguments, so the caller gets back an octet
    // sequence of the same form as the keys it sent.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("copyDataFrom", true);
          OctetSeqHelper.write(_output, fSourceKey);
          OctetSeqHelper.write(_output, fParentKey);
          _input = this._invoke(_output);
          // The result is read inside the try because the finally releases the reply stream as
          // soon as the return expression has been evaluated.
          byte _result[] = OctetSeqHelper.read(_input);
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/UnknownViews:1.0")) {
            throw UnknownViewsHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("copyDataFrom", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          byte _result[] = _localServant.copyDataFrom(fSourceKey, fParentKey);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation deleteData
  public void deleteData(byte fKey[]) throws ServiceFailure, DataNotFound,
    InvalidDataKey, DataAccessDenied {
    // Takes a single key and returns nothing; it declares four user exceptions and no
    // UnknownViews, so a reply with that ID falls through to the RuntimeException branch.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("deleteData", true);
          // Only one argument is marshaled, so the request body is just this key.
          OctetSeqHelper.write(_output, fKey);
          _input = this._invoke(_output);
          return;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("deleteData", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          _localServant.deleteData(fKey);
        }
        finally {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  // Operation getParent
  public DataDescription getParent(byte fKey[]) throws ServiceFailure,
    DataNotFound, InvalidDataKey, DataAccessDenied {
    // Returns one DataDescription for the given key; unlike the sequence-returning calls, the
    // description is read as a CORBA value type with read_value rather than through a helper.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("getParent", true);
          OctetSeqHelper.write(_output, fKey);
          _input = this._invoke(_output);
          // read_value exists only on the CORBA 2.3 input stream, hence the downcast. The
          // repository ID tells the ORB which value type to expect, and the Java cast fails with
          // ClassCastException if the reply holds another type.
          DataDescription _result =
            (DataDescription) ((org.omg.CORBA_2_3.portable.InputStream) _input)
              .read_value("IDL:obritix/openbus/data_service/DataDescription:1.0");
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("getParent", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          // On the local path no value unmarshaling happens; the servant's object is returned as
          // it is.
          DataDescription _result = _localServant.getParent(fKey);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation createData
  public byte[] createData(byte fPrototype[], DataDescription fParentKey)
    throws ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied,
    InvalidPrototype {
    // Builds new data from a prototype key under a parent; fParentKey is a DataDescription value,
    // not an octet sequence, and the reply is decoded as an octet sequence.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("createData", true);
          // The prototype goes out first as an octet sequence; the description is then written
          // with write_value, which needs the CORBA 2.3 output stream, so the cast on the next
          // line fails if the ORB supplies an older stream type.
          OctetSeqHelper.write(_output, fPrototype);
          ((org.omg.CORBA_2_3.portable.OutputStream) _output)
            .write_value(fParentKey);
          _input = this._invoke(_output);
          byte _result[] = OctetSeqHelper.read(_input);
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidPrototype:1.0")) {
            // createData is the only operation here that declares InvalidPrototype, and it is
            // checked last in the chain.
            throw InvalidPrototypeHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("createData", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          // The servant receives the same DataDescription object the caller passed, since the
          // local path writes no value.
          byte _result[] = _localServant.createData(fPrototype, fParentKey);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation updateData
  public void updateData(byte fKey[], byte fSourceKey[]) throws ServiceFailure,
    UnknownViews, DataNotFound, InvalidDataKey, DataAccessDenied {
    // Same arguments, exceptions and control flow as updateDataFrom; the two differ only in the
    // operation name sent to the server and the servant method called.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("updateData", true);
          OctetSeqHelper.write(_output, fKey);
          OctetSeqHelper.write(_output, fSourceKey);
          _input = this._invoke(_output);
          return;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/UnknownViews:1.0")) {
            throw UnknownViewsHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("updateData", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          _localServant.updateData(fKey, fSourceKey);
        }
        finally {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  // Operation getChildren
  public DataDescription[] getChildren(byte fKey[]) throws ServiceFailure,
    DataNotFound, InvalidDataKey, DataAccessDenied {
    // Mirrors getRoots but sends one key first; its chain also checks DataNotFound and
    // InvalidDataKey before the fallback.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("getChildren", true);
          OctetSeqHelper.write(_output, fKey);
          _input = this._invoke(_output);
          // Decoded with the same sequence helper as getRoots, so both return descriptions in the
          // same form.
          DataDescription _result[] = DataDescriptionSeqHelper.read(_input);
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("getChildren", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          DataDescription _result[] = _localServant.getChildren(fKey);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation getDataView
  public DataView getDataView(byte fKey[], String fViewInterface)
    throws ServiceFailure, UnknownViewInterface, DataNotFound, InvalidDataKey,
    DataAccessDenied {
    // Single-key counterpart of getDataViewSeq: one octet-sequence key and the interface name go
    // out, and one DataView comes back through DataViewHelper.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("getDataView", true);
          OctetSeqHelper.write(_output, fKey);
          // The name is written after the key; reversing these writes would break decoding on the
          // server.
          _output.write_string(fViewInterface);
          _input = this._invoke(_output);
          // The view is decoded before the finally releases the reply, just like the sequence
          // variant.
          DataView _result = DataViewHelper.read(_input);
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/UnknownViewInterface:1.0")) {
            throw UnknownViewInterfaceHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("getDataView", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          DataView _result = _localServant.getDataView(fKey, fViewInterface);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation getDataDescription
  public DataDescription getDataDescription(byte fKey[]) throws ServiceFailure,
    DataNotFound, InvalidDataKey, DataAccessDenied {
    // Same wire shape as getParent: one key in, one DataDescription value out, read with
    // read_value against the DataDescription repository ID.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("getDataDescription", true);
          OctetSeqHelper.write(_output, fKey);
          _input = this._invoke(_output);
          // Both the stream downcast and the cast of the returned value must succeed, or the call
          // fails with ClassCastException after the reply has arrived.
          DataDescription _result =
            (DataDescription) ((org.omg.CORBA_2_3.portable.InputStream) _input)
              .read_value("IDL:obritix/openbus/data_service/DataDescription:1.0");
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("getDataDescription", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          DataDescription _result = _localServant.getDataDescription(fKey);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Operation copyData
  public byte[] copyData(byte fSourceKey[], byte fParentKey[])
    throws ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
    DataAccessDenied {
    // Shares its signature, exception list and result decoding with copyDataFrom; the two differ
    // only in the operation name sent and the servant method called.
    while (true) {
      if (!this._is_local()) {
        InputStream _input = null;
        try {
          OutputStream _output = this._request("copyData", true);
          OctetSeqHelper.write(_output, fSourceKey);
          OctetSeqHelper.write(_output, fParentKey);
          _input = this._invoke(_output);
          // The returned octet sequence is read before the reply stream is released in the
          // finally.
          byte _result[] = OctetSeqHelper.read(_input);
          return _result;
        }
        catch (RemarshalException _exception) {
          continue;
        }
        catch (ApplicationException _exception) {
          String _exception_id = _exception.getId();
          if (_exception_id
            .equals("IDL:obritix/openbus/data_service/ServiceFailure:1.0")) {
            throw ServiceFailureHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/UnknownViews:1.0")) {
            throw UnknownViewsHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataNotFound:1.0")) {
            throw DataNotFoundHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/InvalidDataKey:1.0")) {
            throw InvalidDataKeyHelper.read(_exception.getInputStream());
          }
          else if (_exception_id
            .equals("IDL:obritix/openbus/data_service/DataAccessDenied:1.0")) {
            throw DataAccessDeniedHelper.read(_exception.getInputStream());
          }
          else {
            throw new RuntimeException("Unexpected exception " + _exception_id);
          }
        }
        finally {
          this._releaseReply(_input);
        }
      }
      else {
        ServantObject _so = _servant_preinvoke("copyData", _opsClass);
        if (_so == null)
          throw new UNKNOWN("local invocations not supported!");
        obritix.openbus.data_service.IHierarchicalDataServiceOperations _localServant =
          (obritix.openbus.data_service.IHierarchicalDataServiceOperations) _so.servant;

        try {
          // On the local path the servant's byte array is the result the caller receives, with no
          // unmarshaling in between.
          byte _result[] = _localServant.copyData(fSourceKey, fParentKey);
          return _result;
        }
        finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

}
