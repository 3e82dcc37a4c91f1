package com.tnkfactory.ad.pub;

/*
 * Task that passes the item's view name to the layout's toggleView
 */
public final class TrackingTask implements Runnable {

    public final AdLayout tracker ;

    public final DelayedAnimationItem item ;

    // constructor
    public TrackingTask(AdLayout tracker, DelayedAnimationItem item) {
        this.tracker = tracker ;
        this.item = item ;
    }

    @Override
    public final void run() {
        // The item is read when the task runs, not when it is built, so a later viewName change is
        // what gets passed.
        tracker.toggleView(item.viewName);
    }
}
