/*
 * Holds one transition factory and compares, hashes and shallowly clones instances by that field
 * alone.
 */
package com.bumptech.glide;

public final class a_2 implements Cloneable {
    public com.bumptech.glide.request.transition.TransitionFactory b;

    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            a_2 o = (a_2) obj;
            // Two null factories count as equal, so empty instances equal each other.
            return com.bumptech.glide.util.Util.bothNullOrEqual(this.b, o.b);
        }
        return false;
    }

    public final int c() {
        return this.b != null ? this.b.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null obj fails instanceof, giving false.
        return obj instanceof a_2 && b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
