/*
 * Mutable holder of media fields. The no-argument constructor sets every int field except count,
 * and measure, to -1, sets each string to empty and starts with a new empty list. count is left at
 * Java's default of 0. The second constructor copies each field from a MetadataInfo. Its items
 * field refers to the same list object, so changes through either holder are seen by both.
 */
package playback.model;

import java.util.ArrayList;

public final class MediaInfo2
{
    public int kind;
    public double measure;
    public int level;
    public int rank;
    public String name;
    public String label;
    public int status;
    public int offset;
    public int limit;
    public String source;
    public String category;
    public String description;
    public ArrayList items;
    public int count;

    public MediaInfo2()
    {
        kind = -1;
        measure = -1D;
        level = -1;
        rank = -1;
        name = "";
        label = "";
        status = -1;
        offset = -1;
        limit = -1;
        source = "";
        category = "";
        description = "";
        items = new ArrayList();
    }

    public MediaInfo2(MetadataInfo metadataInfo)
    {
        kind = metadataInfo.kind;
        measure = metadataInfo.measure;
        level = metadataInfo.level;
        rank = metadataInfo.rank;
        name = metadataInfo.name;
        label = metadataInfo.label;
        status = metadataInfo.status;
        offset = metadataInfo.offset;
        limit = metadataInfo.limit;
        source = metadataInfo.source;
        count = metadataInfo.count;
        category = metadataInfo.category;
        description = metadataInfo.description;
        items = metadataInfo.items;
    }
}
