package app.track;

public final class TrackBuilder
{
    public int bitrate;
    public int groupIndex;
    public int height;
    public Object label;
    public int trackIndex;
    public int width;

    /**
     * Mode 1 leaves every field at 0 and label null (it seeded label with an ads-SDK object that
     * stands nowhere). Any other mode sets every index and size to -1.
     */
    public TrackBuilder(int mode) {
        switch (mode) {
            case 1:
                return;
            default:
                this.groupIndex = -1;
                this.trackIndex = -1;
                this.bitrate = -1;
                this.height = -1;
                this.width = -1;
                return;
        }
    }

    /**
     * Copying from null gives the all -1 builder with no label, which VideoQuality.isAuto treats
     * as automatic.
     */
    public TrackBuilder(VideoQuality q) {
        this.groupIndex = -1;
        this.trackIndex = -1;
        this.bitrate = -1;
        this.height = -1;
        this.width = -1;
        if (q == null) {
            return;
        }
        this.groupIndex = q.groupIndex;
        this.trackIndex = q.trackIndex;
        this.bitrate = q.bitrate;
        this.label = q.label;
        this.height = q.height;
        this.width = q.width;
    }
}
