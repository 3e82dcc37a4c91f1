package sqltypes;

import java.sql.Timestamp;
import java.util.Date;

import tb.m_2;
import tb.y_2;
import tb.z_2;
import zb.a_2;

/**
 * For java.sql.Timestamp, reuses whatever adapter the provider gives for java.util.Date.
 */
public class TimestampFactory
  implements z_2
{
  @Override
  public final y_2 a(m_2 provider, a_2 type)
  {
    // Matches only the exact class Timestamp.
    if (type.a == Timestamp.class) {
      // Timestamp extends java.util.Date, so the Date adapter can write it directly.
      return new TimestampAdapter(provider.b(new a_2<>(Date.class)));
    }
    return null;
  }
}
