package obritix.openbus.project;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Factory para a descrição de item de projeto
 * 
 */
public final class ProjectItemDescriptionFactory implements ValueFactory {

  @Override
  public Serializable read_value(InputStream is) {
    // Hands an empty instance to the stream, which fills its fields from the encoded value.
    return is.read_value(new ProjectItemDescriptionImpl());
  }

}
