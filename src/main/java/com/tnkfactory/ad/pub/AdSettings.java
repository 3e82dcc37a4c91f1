/*
 * Holds three immutable settings read once from a ValueObject under encoded keys: a float, an int
 * read with fallback -1, and a string read with fallback null.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.framework.vo.ValueObject;

public final class AdSettings {

    public final float floatValue;
    public final int intValue;
    public final String textValue;

    public AdSettings(ValueObject valueObject) {
        this.floatValue = valueObject.getFloat(StringDecoder.decrypt("c47105a9e85c85"));
        this.intValue = valueObject.getInt(StringDecoder.decrypt("d66a0895ec6e8572e37a"), -1);
        this.textValue = valueObject.getString(StringDecoder.decrypt("c36015a9ed50856a"), null);
    }
}
