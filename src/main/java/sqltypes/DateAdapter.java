package sqltypes;

import java.sql.Date;
import java.text.SimpleDateFormat;

import tb.m_2;
import tb.y_2;
import tb.z_2;

/**
 * Writes java.sql.Date values as text in the pattern "MMM d, yyyy", using the default locale and
 * time zone.
 */
public final class DateAdapter
  extends y_2
{
  /**
   * Matches only the exact class java.sql.Date, so subclasses are not handled here. Any other type
   * gets null from this factory.
   */
  public static final z_2 FACTORY = new z_2()
  {
    @Override
    public final y_2 a(m_2 provider, zb.a_2 type)
    {
      if (type.a == Date.class) {
        return new DateAdapter(0);
      }
      return null;
    }
  };
  /**
   * SimpleDateFormat keeps mutable state while formatting, so every use must stay inside the lock
   * taken in b.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  /**
   * The int argument is ignored. This public constructor exists only so the factory can reach the
   * private no-arg one.
   */
  public DateAdapter(int i)
  {
    this();
  }
  
  @Override
  public final void b(ac.a_2 out, Object value)
  {
    Date date = (Date)value;
    // A null value goes to out.s() and nothing is formatted.
    if (date == null)
    {
      out.s();
      return;
    }
    String formatted;
    // Locks on this adapter so that concurrent writes do not corrupt the shared format.
    synchronized (this)
    {
      formatted = this.format.format(date);
    }
    out.I(formatted);
  }

  private DateAdapter() {}
}
