// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.framework.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A list of rows (maps); lookups read the first row. */
public class ValueObject {
    public final ArrayList<Map> dataList = new ArrayList<>();

    private Map row() {
        if (dataList.isEmpty()) dataList.add(new HashMap());
        return dataList.get(0);
    }

    public Iterator iterator() { return dataList.iterator(); }

    public Object get(String key) { return row().get(key); }

    public void put(Object value, String key) { row().put(key, value); }

    public void putInt(int value, String key) { row().put(key, value); }

    public String getString(String key, String def) {
        Object v = get(key);
        return v == null ? def : v.toString();
    }

    public int getInt(String key, int def) {
        Object v = get(key);
        try { return v instanceof Number ? ((Number) v).intValue() : v == null ? def : Integer.parseInt(v.toString().trim()); }
        catch (NumberFormatException e) { return def; }
    }

    public long getLong(String key, long def) {
        Object v = get(key);
        try { return v instanceof Number ? ((Number) v).longValue() : v == null ? def : Long.parseLong(v.toString().trim()); }
        catch (NumberFormatException e) { return def; }
    }

    public float getFloat(String key) { return getFloat(key, 0f); }

    public float getFloat(String key, float def) {
        Object v = get(key);
        try { return v instanceof Number ? ((Number) v).floatValue() : v == null ? def : Float.parseFloat(v.toString().trim()); }
        catch (NumberFormatException e) { return def; }
    }
}
