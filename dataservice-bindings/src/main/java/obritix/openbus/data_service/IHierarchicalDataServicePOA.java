/*
 * Server-side skeleton that turns incoming CORBA requests for the hierarchical data service into
 * calls on abstract operations that a subclass supplies. _invoke looks up the operation name in
 * the static table and reads the arguments from the request stream in parameter order. It then
 * asks the ResponseHandler for a normal reply, calls the operation and marshals any result into
 * that reply. If the operation throws one of its declared exceptions, that reply is replaced with
 * an exception reply carrying the exception. _all_interfaces reports the repository ids this
 * servant answers to, and _this narrows the activated object reference to the typed interface.
 */
package obritix.openbus.data_service;

public abstract class IHierarchicalDataServicePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, obritix.openbus.data_service.IHierarchicalDataServiceOperations
{

  /**
   * Maps each operation name to the case number used by the switch in _invoke. It is filled once
   * in the static initializer and only read afterwards, so the numbers here and the case labels
   * must be changed together.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    // Keys are the exact operation names as they arrive in requests, so lookup is case-sensitive.
    // For example a request for getRoots maps to 1 and runs case 1, while getroots is not found.
    m_opsHash.put ("updateDataFrom", new java.lang.Integer (0));
    m_opsHash.put ("getRoots", new java.lang.Integer (1));
    m_opsHash.put ("moveData", new java.lang.Integer (2));
    m_opsHash.put ("getDataViewSeq", new java.lang.Integer (3));
    m_opsHash.put ("copyDataFrom", new java.lang.Integer (4));
    m_opsHash.put ("deleteData", new java.lang.Integer (5));
    m_opsHash.put ("getParent", new java.lang.Integer (6));
    m_opsHash.put ("createData", new java.lang.Integer (7));
    m_opsHash.put ("updateData", new java.lang.Integer (8));
    m_opsHash.put ("getChildren", new java.lang.Integer (9));
    m_opsHash.put ("getDataView", new java.lang.Integer (10));
    m_opsHash.put ("getDataDescription", new java.lang.Integer (11));
    m_opsHash.put ("copyData", new java.lang.Integer (12));
  }
  /**
   * Repository ids returned by _all_interfaces: the combined interface first, then the three
   * interfaces it inherits. The array is shared by every call and is returned itself, not copied.
   */
  private String[] ids = {"IDL:obritix/openbus/data_service/IHierarchicalDataService:1.0", "IDL:obritix/openbus/data_service/IHierarchicalTransferDataService:1.0", "IDL:obritix/openbus/data_service/IHierarchicalNavigationDataService:1.0", "IDL:obritix/openbus/data_service/IHierarchicalManagementDataService:1.0"};

  /**
   * Takes the object reference from _this_object() and narrows it through the helper, so callers
   * get the typed interface instead of a plain CORBA object.
   */
  public obritix.openbus.data_service.IHierarchicalDataService _this()
  {
    return obritix.openbus.data_service.IHierarchicalDataServiceHelper.narrow(_this_object());
  }

  /**
   * Same as _this() but lets the caller name the ORB that _this_object uses.
   */
  public obritix.openbus.data_service.IHierarchicalDataService _this(org.omg.CORBA.ORB orb)
  {
    return obritix.openbus.data_service.IHierarchicalDataServiceHelper.narrow(_this_object(orb));
  }

  /**
   * Dispatches one request: method is the operation name, _input holds its marshalled arguments,
   * and handler creates the stream that is returned to the ORB. Every case follows the same order:
   * read all arguments, create the normal reply, call the operation, then write any result.
   * Exceptions other than the ones a case catches, such as a failure while reading arguments, pass
   * out of _invoke unchanged.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    // Every index stored in m_opsHash has a case, so once a known operation runs this ends up
    // holding either the normal reply or an exception reply.
    org.omg.CORBA.portable.OutputStream _out = null;
    // Check whether the method exists for this object
    java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
    // An unknown name is reported to the client as BAD_OPERATION with the name in the message,
    // before any argument is read.
    if (null == opsIndex)
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    switch (opsIndex.intValue())
    {
      case 0: // data_service/IHierarchicalDataService/updateDataFrom
      {
        try {
          // Both keys are read in the order the client wrote them, first fKey and then fSourceKey;
          // swapping these reads would mix up the two arguments.
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          byte fSourceKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          // The reply is created before the call so that an operation with no result still sends
          // an empty normal reply; a declared exception from the call replaces it in the catch
          // blocks below.
          _out = handler.createReply();
          this.updateDataFrom (fKey, fSourceKey);
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          // createExceptionReply supersedes the normal reply already made, and the exception's
          // helper marshals its repository id and fields into the new stream.
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.UnknownViews $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.UnknownViewsHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 1: // data_service/IHierarchicalDataService/getRoots
      {
        try {
          // getRoots takes no arguments, so the reply is created at once with nothing read from
          // _input.
          _out = handler.createReply();
          // The argument this.getRoots() is evaluated before write is entered, so if getRoots
          // throws, nothing has been written and the exception reply starts clean.
          obritix.openbus.data_service.DataDescriptionSeqHelper.write (_out, this.getRoots ());
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 2: // data_service/IHierarchicalDataService/moveData
      {
        try {
          // Arguments arrive as fKey then fNewParentKey. moveData returns nothing, so only the
          // empty reply or an exception reply goes back.
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          byte fNewParentKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          _out = handler.createReply();
          this.moveData (fKey, fNewParentKey);
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.UnknownViews $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.UnknownViewsHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 3: // data_service/IHierarchicalDataService/getDataViewSeq
      {
        try {
          // A sequence of keys comes first, each key itself a byte sequence, followed by the view
          // interface name as a string.
          byte fKeys[][] = obritix.openbus.data_service.DataKeySeqHelper.read (_input);
          String fViewInterface = _input.read_string ();
          _out = handler.createReply();
          // The DataView array from getDataViewSeq is written back as a single sequence through
          // its helper.
          obritix.openbus.data_service.DataViewSeqHelper.write (_out, this.getDataViewSeq (fKeys, fViewInterface));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.UnknownViewInterface $ex)
        {
          // UnknownViewInterface is declared only by getDataViewSeq and getDataView, while the
          // copy, move and update operations declare UnknownViews instead, so each case catches
          // exactly its own operation's list.
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.UnknownViewInterfaceHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 4: // data_service/IHierarchicalDataService/copyDataFrom
      {
        try {
          // The source key is read before the parent key to match the parameter order of
          // copyDataFrom, whose returned byte array goes back as an octet sequence.
          byte fSourceKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          byte fParentKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          _out = handler.createReply();
          obritix.openbus.data_service.OctetSeqHelper.write (_out, this.copyDataFrom (fSourceKey, fParentKey));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.UnknownViews $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.UnknownViewsHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 5: // data_service/IHierarchicalDataService/deleteData
      {
        try {
          // deleteData reads a single key and, like moveData, has no result to write.
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          _out = handler.createReply();
          this.deleteData (fKey);
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 6: // data_service/IHierarchicalDataService/getParent
      {
        try {
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          // getParent's DataDescription result is written with write_value, which belongs to the
          // CORBA 2.3 stream type. The cast on the next line therefore requires the handler's
          // reply stream to be of that type, or it throws ClassCastException.
          _out = handler.createReply();
          ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value (this.getParent (fKey));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 7: // data_service/IHierarchicalDataService/createData
      {
        try {
          byte fPrototype[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          // The first argument is a raw prototype byte array. The second, fParentKey, is
          // unmarshalled as a DataDescription value by its repository id through the CORBA 2.3
          // input stream and then cast to DataDescription.
          obritix.openbus.data_service.DataDescription fParentKey = (obritix.openbus.data_service.DataDescription)((org.omg.CORBA_2_3.portable.InputStream) _input).read_value ("IDL:obritix/openbus/data_service/DataDescription:1.0");
          _out = handler.createReply();
          // The byte array returned by createData goes back as an octet sequence.
          obritix.openbus.data_service.OctetSeqHelper.write (_out, this.createData (fPrototype, fParentKey));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidPrototype $ex)
        {
          // InvalidPrototype is declared only by createData, so only this case catches it.
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidPrototypeHelper.write (_out, $ex);
        }
        break;
      }

      case 8: // data_service/IHierarchicalDataService/updateData
      {
        try {
          // updateData reads and replies exactly as updateDataFrom does in case 0; the two cases
          // differ only in which operation is called.
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          byte fSourceKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          _out = handler.createReply();
          this.updateData (fKey, fSourceKey);
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.UnknownViews $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.UnknownViewsHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 9: // data_service/IHierarchicalDataService/getChildren
      {
        try {
          // getChildren takes one key and answers with a DataDescription sequence, the same form
          // that getRoots uses.
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          _out = handler.createReply();
          obritix.openbus.data_service.DataDescriptionSeqHelper.write (_out, this.getChildren (fKey));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 10: // data_service/IHierarchicalDataService/getDataView
      {
        try {
          // getDataView is the single-key form of getDataViewSeq: one key and a view interface
          // name in, one DataView out.
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          String fViewInterface = _input.read_string ();
          _out = handler.createReply();
          obritix.openbus.data_service.DataViewHelper.write (_out, this.getDataView (fKey, fViewInterface));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.UnknownViewInterface $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.UnknownViewInterfaceHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 11: // data_service/IHierarchicalDataService/getDataDescription
      {
        try {
          byte fKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          // Like getParent, getDataDescription returns its DataDescription as a value through the
          // CORBA 2.3 stream cast on the next line.
          _out = handler.createReply();
          ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value (this.getDataDescription (fKey));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

      case 12: // data_service/IHierarchicalDataService/copyData
      {
        try {
          // copyData reads its arguments and writes its result exactly as copyDataFrom does in
          // case 4.
          byte fSourceKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          byte fParentKey[] = obritix.openbus.data_service.OctetSeqHelper.read (_input);
          _out = handler.createReply();
          obritix.openbus.data_service.OctetSeqHelper.write (_out, this.copyData (fSourceKey, fParentKey));
        }
        catch (obritix.openbus.data_service.ServiceFailure $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.ServiceFailureHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.UnknownViews $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.UnknownViewsHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataNotFound $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataNotFoundHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.InvalidDataKey $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.InvalidDataKeyHelper.write (_out, $ex);
        }
        catch (obritix.openbus.data_service.DataAccessDenied $ex)
        {
          _out = handler.createExceptionReply ();
          obritix.openbus.data_service.DataAccessDeniedHelper.write (_out, $ex);
        }
        break;
      }

    }

    // The stream holds either the normal reply with any result or the exception reply, and the ORB
    // sends it back to the client.
    return _out;
  } // _invoke

  /**
   * Ignores poa and objectId and always returns the same ids array, so every object this servant
   * incarnates reports the same four interfaces.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

} // class IHierarchicalDataServicePOA
