package com.tnkfactory.ad.pub;

import com.tnkfactory.framework.vo.ValueObject;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ObjectPopulator {

    // calls "add<key>(String)" on obj for every key of every map in vo
    public static void populate(ValueObject vo, Object obj) {

        // Methods are found with getMethod, so only public "add<key>(String)" methods match, with
        // the key used verbatim and case-sensitive.
        Class targetClazz = obj.getClass();

        Iterator iterator = vo.iterator();

        while ( iterator.hasNext() ){
            Map<String, String> map = (Map) iterator.next();
            Set<String> keys = map.keySet();

            // A key without a matching method is skipped; the remaining keys and later maps are
            // still processed.
            for ( String key: keys ) {
                try {
                    // These two tracking keys are never passed to the target.
                    if ( key.equals("icon_click_tracking_url") || key.equals("icon_view_tracking_url")) { continue ;}

                    String methodName = "add" + key;
                    Method method = targetClazz.getMethod(methodName, String.class);

                    if (method != null)
                        method.invoke(obj, map.get(key));
                }catch ( Exception e ) { }
            }
        }

    }
}
