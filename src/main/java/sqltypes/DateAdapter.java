/*
 * Lets Gson turn java.sql.Date values into formatted text and back, using one SimpleDateFormat per
 * adapter instance. FACTORY hands out a fresh adapter only for the Date type itself. Both write
 * and read use the formatter while holding a lock on the adapter, because SimpleDateFormat keeps
 * mutable state and is not thread-safe.
 */
package sqltypes;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class DateAdapter
  extends TypeAdapter
{
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory()
  {
    @Override
    public final TypeAdapter create(Gson provider, TypeToken type)
    {
      // The raw type must match exactly, so subclasses of java.sql.Date do not get this adapter;
      // returning null lets Gson try its other factories.
      if (type.getRawType() == Date.class) {
        return new DateAdapter(0);
      }
      return null;
    }
  };
  /**
   * The pattern is abbreviated month name, unpadded day and four-digit year, written in the
   * default locale.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  public DateAdapter(int unused)
  {
    this();
  }
  
  @Override
  public final void write(JsonWriter out, Object value) throws java.io.IOException
  {
    Date date = (Date)value;
    if (date == null)
    {
      out.nullValue();
      return;
    }
    String formatted;
    synchronized (this)
    {
      formatted = this.format.format(date);
    }
    out.value(formatted);
  }

  /**
   * Reads the text written by write back into a Date, under the same lock; null reads as null.
   */
  @Override
  public final Object read(JsonReader in) throws java.io.IOException
  {
    if (in.peek() == JsonToken.NULL)
    {
      in.nextNull();
      return null;
    }
    String text = in.nextString();
    try
    {
      synchronized (this)
      {
        return new Date(this.format.parse(text).getTime());
      }
    }
    catch (ParseException e)
    {
      // Unparseable text becomes a JsonSyntaxException that names the text and the JSON path just
      // read.
      throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Date; at path " + in.getPreviousPath(), e);
    }
  }

  private DateAdapter() {}
}
