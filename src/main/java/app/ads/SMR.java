/*
 * Holds two nullable strings as an immutable value, with null-safe equality, a two-term 31-fold
 * hash and a labelled toString.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class SMR {
    public final String loc;
    public final String content;


    public SMR(String loc, String content) {
        this.loc = loc;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SMR)) {
            return false;
        }

        SMR oth = (SMR) other;

        if (!Intrinsics.areEqual(this.loc, oth.loc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, oth.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String loc = this.loc;
        int i = 0;
        // With loc null and content "a" the hash is 0 × 31 + 97 = 97. With loc "a" and content
        // null it is 97 × 31 = 3007, so swapping the fields changes the hash.
        int i2 = (loc == null ? 0 : loc.hashCode()) * 31;

        String content = this.content;
        return i2 + (content != null ? content.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SMR(loc=");
        sb.append(this.loc);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(")");
        return sb.toString();
    }
}
