/*
 * Holds JWT claims in an insertion-ordered map copied from the constructor argument and converts
 * them to a plain map for JSON output. getAudience reads the aud claim strictly as a list of
 * strings, while toMap also accepts a bare string, writes a one-entry audience as a single value
 * and turns Date values into epoch seconds. toString serializes that converted map with the Nimbus
 * JSON utility. Equality and hash code depend only on the claim map.
 */
package app.auth.jwt;

import com.nimbusds.jose.util.JSONObjectUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class JwtClaims implements Serializable {
    /**
     * Public and mutable: entries put here after construction are seen by getAudience, toMap,
     * equals, hashCode and toString.
     */
    public final LinkedHashMap claims = new LinkedHashMap();

    static {
        // Registered claim names
        HashSet names = new HashSet();
        names.add("iss");
        names.add("sub");
        names.add("aud");
        names.add("exp");
        names.add("nbf");
        names.add("iat");
        names.add("jti");
        Collections.unmodifiableSet(names);
    }

    /**
     * Copies every entry of the argument in its iteration order; later changes to the argument map
     * are not reflected here, and a null argument makes putAll throw NullPointerException.
     */
    public JwtClaims(LinkedHashMap linkedHashMap) {
        claims.putAll(linkedHashMap);
    }

    /**
     * Returns null when aud is absent or null, an unmodifiable list when aud is a list of strings,
     * and throws ParseException with error offset 0 otherwise; a bare string aud such as "a" fails
     * the List cast and throws.
     */
    public final List getAudience() throws ParseException {
        LinkedHashMap map = claims;
        List audienceArray;
        if (map.get("aud") == null) {
            audienceArray = null;
        } else {
            try {
                // Any non-list value surfaces here as ClassCastException and is rethrown as
                // ParseException.
                audienceArray = (List) map.get("aud");
            } catch (ClassCastException e) {
                throw new ParseException("The aud claim is not a list / JSON array", 0);
            }
        }
        String[] values;
        if (audienceArray == null) {
            values = null;
        } else {
            int length = audienceArray.size();
            values = new String[length];
            // Each element is cast separately, so ["a", 5] fails at index 1 with the
            // list-of-strings message.
            for (int i = 0; i < length; i += 1) {
                try {
                    String value = (String) audienceArray.get(i);
                    values[i] = value;
                } catch (ClassCastException e) {
                    throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
                }
            }
        }
        // The result wraps a freshly filled array, so callers cannot modify the claim map through
        // it.
        return values == null ? null : Collections.unmodifiableList(Arrays.asList(values));
    }

    /**
     * Builds a new map for JSON output and leaves claims unchanged. Null values are dropped, Date
     * values become seconds and aud is normalized; every other value is passed through as is.
     */
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        LinkedHashMap linkedHashMap = claims;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (entry.getValue() instanceof Date) {
                // Dates are written as seconds since the epoch
                Date date = (Date) entry.getValue();
                // Integer division truncates: 1500 ms becomes 1, and 999 ms becomes 0.
                hashMap.put(entry.getKey(), date.getTime() / 1000L);
            } else if ("aud".equals(entry.getKey())) {
                List audience;
                Object audValue = linkedHashMap.get("aud");
                List<String> emptyList = Collections.EMPTY_LIST;
                // A bare string is accepted here even though getAudience would reject it.
                if (audValue instanceof String) {
                    audience = Collections.singletonList((String) audValue);
                } else {
                    try {
                        audience = getAudience();
                        if (audience == null) {
                            audience = Collections.EMPTY_LIST;
                        }
                    } catch (ParseException ignore) {
                        audience = emptyList;
                    }
                }
                // A single audience is written as a plain value, several as a list
                if (audience != null && !audience.isEmpty()) {
                    // Example: ["a"] is written as "a"; ["a","b"] as a new ArrayList holding both;
                    // an empty or null audience writes no aud key at all.
                    if (audience.size() == 1) {
                        hashMap.put("aud", audience.get(0));
                    } else {
                        ArrayList audienceList = new ArrayList<>();
                        audienceList.addAll(audience);
                        hashMap.put("aud", audienceList);
                    }
                }
            } else if (entry.getValue() != null) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtClaims)) {
            return false;
        }
        JwtClaims other = (JwtClaims) obj;
        // Delegates to the map's equals, which compares entries without regard to insertion order.
        return Objects.equals(claims, other.claims);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(claims);
    }

    @Override
    public final String toString() {
        // Serializes the converted map rather than claims directly, so the text shows epoch
        // seconds and the single-value aud.
        return JSONObjectUtils.toJSONString(toMap());
    }
}
