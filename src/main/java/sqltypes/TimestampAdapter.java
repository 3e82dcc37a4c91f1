/*
 * Serializes java.sql.Timestamp by reusing a java.util.Date adapter, which works because Timestamp
 * extends java.util.Date.
 */
package sqltypes;

import java.io.IOException;
import java.sql.Timestamp;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TimestampAdapter
  extends TypeAdapter
{
  public static final TimestampFactory FACTORY = new TimestampFactory();
  public final TypeAdapter delegate;
  
  public TimestampAdapter(TypeAdapter delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public final void write(JsonWriter out, Object value)
    throws IOException
  {
    // The cast only checks the type; the Timestamp is written as whatever the delegate produces
    // for a Date.
    this.delegate.write(out, (Timestamp)value);
  }

  /**
   * Reads a java.util.Date with the delegate and keeps its instant as a Timestamp; null stays null.
   */
  @Override
  public final Object read(JsonReader in)
    throws IOException
  {
    java.util.Date date = (java.util.Date)this.delegate.read(in);
    // Only getTime() is carried over, so the result has whole-millisecond precision.
    return date == null ? null : new Timestamp(date.getTime());
  }
}
