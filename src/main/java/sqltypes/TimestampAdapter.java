package sqltypes;

import java.io.IOException;
import java.sql.Timestamp;

import ac.a_2;
import tb.y_2;

/**
 * Checks that the value is a Timestamp and leaves the writing to the Date adapter.
 */
public final class TimestampAdapter
  extends y_2
{
  public static final TimestampFactory FACTORY = new TimestampFactory();
  public final y_2 delegate;
  
  public TimestampAdapter(y_2 delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public final void b(a_2 out, Object value)
    throws IOException
  {
    // The cast throws ClassCastException for a value that is not a Timestamp. A null passes
    // through to the delegate.
    this.delegate.b(out, (Timestamp)value);
  }
}
