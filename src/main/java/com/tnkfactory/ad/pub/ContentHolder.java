/*
 * Keeps one remote ad task as a final field.
 */
package com.tnkfactory.ad.pub;

public final class ContentHolder {
   public final RemoteAdTask source;

   public ContentHolder(RemoteAdTask remoteAdTask) {
      this.source = remoteAdTask;
   }
}
