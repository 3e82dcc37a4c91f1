/*
 * Keeps a list of Entry pairs, each linking a source class a to a result class b. resolveTypes
 * returns just target when type is already assignable to it. Otherwise it returns each distinct b
 * whose a accepts type and which is itself assignable to target, in list order. For example, with
 * an entry (String, Integer), type String and target Number give [Integer].
 */
package app.task;

import java.util.ArrayList;

public final class TypeRegistry
{
    public final ArrayList entries;

    /**
     * All three branches create the same empty list, so the argument has no effect on the result.
     */
    public TypeRegistry(int i)
    {
        switch (i)
        {
        default:
            entries = new ArrayList();
            return;

        case 1:
            entries = new ArrayList();
            break;

        case 2:
            entries = new ArrayList();
            break;
        }
    }

    public synchronized ArrayList resolveTypes(Class type, Class target)
    {
        ArrayList result = new ArrayList();
        if (target.isAssignableFrom(type))
        {
            result.add(target);
            return result;
        }
        ArrayList list = entries;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            Entry entry = (Entry)list.get(i);
            // The contains check drops duplicate results when two entries lead to the same b.
            if (entry.a.isAssignableFrom(type) && target.isAssignableFrom(entry.b) && !result.contains(entry.b))
            {
                result.add(entry.b);
            }
        }
        return result;
    }

    /** A registered conversion from type a to type b. */
    public static final class Entry
    {
        public final Class a;
        public final Class b;

        public Entry(Class a, Class b)
        {
            this.a = a;
            this.b = b;
        }
    }
}
