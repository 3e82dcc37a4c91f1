/*
 * Gson factory that, for java.sql.Timestamp exactly, wraps Gson's own java.util.Date adapter in a
 * TimestampAdapter; other types get null.
 */
package sqltypes;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TimestampFactory
  implements TypeAdapterFactory
{
  @Override
  public final TypeAdapter create(Gson provider, TypeToken type)
  {
    if (type.getRawType() == Timestamp.class) {
      return new TimestampAdapter(provider.getAdapter(Date.class));
    }
    return null;
  }
}
