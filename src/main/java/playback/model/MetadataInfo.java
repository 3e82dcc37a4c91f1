/*
 * Holds a snapshot of a MediaInfo2 builder. The constructor copies each of its fourteen values
 * once into final fields, so reassigning a builder field afterwards doesn't change this object.
 */
package playback.model;

import java.util.ArrayList;

/**
 * The metadata that MediaInfo2 builds: a snapshot of the builder's fields (items is shared, not copied).
 */
public final class MetadataInfo
{
    public final int kind;
    public final double measure;
    public final int level;
    public final int rank;
    public final String name;
    public final String label;
    public final int status;
    public final int offset;
    public final int limit;
    public final String source;
    public final int count;
    public final String category;
    public final String description;
    public final ArrayList items;

    /**
     * Reads the builder's fields directly, so a null builder throws NullPointerException at the
     * first read.
     */
    public MetadataInfo(MediaInfo2 builder)
    {
        kind = builder.kind;
        measure = builder.measure;
        level = builder.level;
        rank = builder.rank;
        name = builder.name;
        label = builder.label;
        status = builder.status;
        offset = builder.offset;
        limit = builder.limit;
        source = builder.source;
        count = builder.count;
        category = builder.category;
        description = builder.description;
        // Only the reference is copied, so adding to the builder's list later also changes these
        // items.
        items = builder.items;
    }
}
