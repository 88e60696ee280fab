/*
 * CORBA value factory that unmarshals a DataDescription by having the stream fill a new, empty
 * DataDescriptionImpl.
 */
package obritix.openbus.data_service;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.portable.InputStream;

public final class DataDescriptionFactory
  implements ValueFactory {

  public Serializable read_value(InputStream is) {
    System.out.println("DataDescriptionFactory");
    return is.read_value(new DataDescriptionImpl());
  }

}
