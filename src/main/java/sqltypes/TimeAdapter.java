package sqltypes;

import java.sql.Time;
import java.text.SimpleDateFormat;

import tb.m_2;
import tb.y_2;
import tb.z_2;

/**
 * Writes java.sql.Time values on a 12-hour clock with a marker, so 14:05:09 becomes "02:05:09 PM"
 * (the marker text depends on locale).
 */
public final class TimeAdapter
  extends y_2
{
  /**
   * Matches only the exact class java.sql.Time. Any other type gets null from this factory.
   */
  public static final z_2 FACTORY = new z_2()
  {
    @Override
    public final y_2 a(m_2 provider, zb.a_2 type)
    {
      if (type.a == Time.class) {
        return new TimeAdapter(0);
      }
      return null;
    }
  };
  /**
   * SimpleDateFormat is not thread-safe, so it is used only under the lock taken in b.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  /**
   * The int argument is ignored; the constructor only forwards to the private one.
   */
  public TimeAdapter(int i)
  {
    this();
  }
  
  @Override
  public final void b(ac.a_2 out, Object value)
  {
    Time time = (Time)value;
    // A null value goes to out.s() and the formatter is skipped.
    if (time == null)
    {
      out.s();
      return;
    }
    String formatted;
    synchronized (this)
    {
      formatted = this.format.format(time);
    }
    out.I(formatted);
  }

  private TimeAdapter() {}
}
